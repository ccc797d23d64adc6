// Stand-in for the runtime's business metrics interceptor: appends the codes recorded on the call to the User-Agent.
package aws.sdk.kotlin.runtime.http.interceptors.businessmetrics

import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetric
import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetrics
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.http.interceptors.InterceptorContext

public object AwsBusinessMetric {
    public enum class Credentials(override val identifier: String) : BusinessMetric {
        CREDENTIALS_CODE("credentials-code"),
    }
}

public class BusinessMetricsInterceptor : HttpInterceptor {
    override fun modifyBeforeSigning(context: InterceptorContext) {
        val metrics = context.executionContext.getOrNull(BusinessMetrics)?.takeIf { it.isNotEmpty() } ?: return
        val request = context.protocolRequest ?: return
        val userAgent = request.headers["User-Agent"] ?: return
        request.headers["User-Agent"] = "$userAgent m/${metrics.joinToString(",")}"
    }
}
