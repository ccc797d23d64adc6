// Stand-in for the runtime's header middleware.
package aws.smithy.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.http.operation.ModifyRequestMiddleware
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Appends and sets headers on every attempt. */
public class MutateHeaders : ModifyRequestMiddleware {
    private val changes = mutableListOf<(HttpRequestBuilder) -> Unit>()

    public fun append(name: String, value: String) {
        changes.add { it.headers.append(name, value) }
    }

    public fun set(name: String, value: String) {
        changes.add { it.headers[name] = value }
    }

    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        changes.forEach { it(request) }
    }
}
