// Stand-in for the runtime's HTTP request and its builder.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HeadersBuilder
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

public class HttpRequest(public val method: HttpMethod, public val url: String, public val headers: Headers, public val body: HttpBody)

/**
 * Holds no query parameters, user info or fragment, unlike the runtime's URL builder, which has
 * all three.
 */
public class UrlBuilder {
    public class PathBuilder {
        public var encoded: String = ""
    }

    public var scheme: String = "https"
    public var host: String = ""
    public var port: Int? = null
    public val path: PathBuilder = PathBuilder()

    override fun toString(): String = "$scheme://$host${port?.let { ":$it" } ?: ""}${path.encoded}"
}

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: HttpBody = HttpBody.Empty

    public fun build(): HttpRequest = HttpRequest(method, url.toString(), headers.build(), body)
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}
