// Stand-in for the runtime's request middleware: retry headers, the User-Agent, and recursion detection.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.ModifyRequestMiddleware
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

/** Sends one invocation id for all attempts of a call, and the number of each attempt. */
public class AwsRetryHeaderMiddleware : ModifyRequestMiddleware {
    private val invocationId = UUID.randomUUID().toString()

    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["amz-sdk-invocation-id"] = invocationId
        val attempt = context.getOrNull(HttpOperationContext.AttemptNumber) ?: 1
        val max = context.getOrNull(HttpOperationContext.MaxAttempts)
        request.headers["amz-sdk-request"] = "attempt=$attempt" + (max?.let { "; max=$it" } ?: "")
    }
}

public class UserAgent(private val metadata: AwsUserAgentMetadata) : ModifyRequestMiddleware {
    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["User-Agent"] = metadata.userAgent
    }
}

/** Forwards the trace id that the environment holds, when it holds one and the request has none. */
public class RecursionDetection(private val getenv: (String) -> String? = System::getenv) : ModifyRequestMiddleware {
    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        val traceId = getenv("_X_AMZN_TRACE_ID") ?: return
        request.headers.setMissing("X-Amzn-Trace-Id", traceId)
    }
}
