// Stand-in for the runtime's HTTP client: hands each request to its engine.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.request.HttpRequest

public class SdkHttpClient(public val engine: HttpClientEngine) {
    public suspend fun call(request: HttpRequest): HttpCall = engine.roundTrip(request)
}
