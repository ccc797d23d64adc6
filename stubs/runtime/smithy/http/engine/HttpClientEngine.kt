// Stand-in for the runtime's HTTP engine and client: the default engine sends with java.net.http.HttpClient.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import aws.smithy.kotlin.runtime.io.SdkManaged
import kotlinx.coroutines.future.await
import java.io.Closeable
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest as JdkRequest
import java.net.http.HttpResponse as JdkResponse

/** Sends one request and returns the exchange. */
public interface HttpClientEngine : Closeable {
    public suspend fun roundTrip(request: HttpRequest): HttpCall
}

/** The engine a client makes for itself when none is given. */
public class DefaultHttpEngine : HttpClientEngine {
    private val client: HttpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    public var isClosed: Boolean = false
        private set

    override suspend fun roundTrip(request: HttpRequest): HttpCall {
        check(!isClosed) { "engine is closed" }
        val builder = JdkRequest.newBuilder(URI.create(request.url))
            .method(request.method.name, request.body.readAll()?.let { JdkRequest.BodyPublishers.ofByteArray(it) } ?: JdkRequest.BodyPublishers.noBody())
        request.headers.entries().forEach { (name, values) ->
            if (!name.equals("Content-Length", true) && !name.equals("Host", true)) values.forEach { builder.header(name, it) }
        }
        val response = client.sendAsync(builder.build(), JdkResponse.BodyHandlers.ofByteArray()).await()
        val body = response.body().takeIf { it.isNotEmpty() }?.let { HttpBody.fromBytes(it) } ?: HttpBody.Empty
        return HttpCall(request, HttpResponse(HttpStatusCode(response.statusCode()), Headers.of(response.headers().map()), body))
    }

    override fun close() {
        isClosed = true
    }
}

/** This engine, marked as made by the client, so that the client's close() closes it. */
public fun HttpClientEngine.managed(): HttpClientEngine = object : HttpClientEngine by this, SdkManaged {
    override fun close() = this@managed.close()
}
