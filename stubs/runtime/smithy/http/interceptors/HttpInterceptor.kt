// Stand-in for the runtime's interceptors: hooks that the pipeline calls around each operation.
package aws.smithy.kotlin.runtime.http.interceptors

import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** What an interceptor sees: the call's context and input, and the request and response once they exist. */
public class InterceptorContext(public val executionContext: ExecutionContext, public val request: Any) {
    public var protocolRequest: HttpRequestBuilder? = null
    public var protocolResponse: HttpResponse? = null
}

public interface HttpInterceptor {
    /** Once per call, before the input is serialized. */
    public fun readBeforeExecution(context: InterceptorContext) {}

    /** Each attempt, before signing; the request may be changed in place. */
    public fun modifyBeforeSigning(context: InterceptorContext) {}

    /** Each attempt, before the response is read; may return another response, or throw to refuse it. */
    public fun modifyBeforeDeserialization(context: InterceptorContext): HttpResponse = context.protocolResponse!!

    /** Once per call, with its outcome. */
    public fun readAfterExecution(context: InterceptorContext, result: Result<Any?>) {}
}
