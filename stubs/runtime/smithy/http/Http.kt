// Stand-in for the runtime's HTTP basics: method, status, headers, body, response and call.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequest

public enum class HttpMethod { GET, POST }

public data class HttpStatusCode(public val value: Int, public val description: String = "")

/** True for a 2xx status. */
public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names are matched without regard to case; a name may hold several values. */
public open class Headers internal constructor(entries: Map<String, List<String>>) {
    protected val values: MutableMap<String, MutableList<String>> =
        java.util.TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER).apply { entries.forEach { (k, v) -> put(k, v.toMutableList()) } }

    public operator fun get(name: String): String? = values[name]?.firstOrNull()
    public fun getAll(name: String): List<String>? = values[name]
    public operator fun contains(name: String): Boolean = name in values
    public fun entries(): Map<String, List<String>> = values

    public companion object {
        public fun of(entries: Map<String, List<String>>): Headers = Headers(entries)
    }
}

/** Mutable headers of a request being built. */
public class HeadersBuilder : Headers(emptyMap()) {
    public fun append(name: String, value: String) {
        values.getOrPut(name) { mutableListOf() }.add(value)
    }

    public operator fun set(name: String, value: String) {
        values[name] = mutableListOf(value)
    }

    /** Sets [name] only when it has no value yet. */
    public fun setMissing(name: String, value: String) {
        if (name !in values) set(name, value)
    }

    public fun build(): Headers = Headers(values)
}

/** A request or response body, held in memory. */
public sealed class HttpBody {
    public abstract fun readAll(): ByteArray?

    public object Empty : HttpBody() {
        override fun readAll(): ByteArray? = null
    }

    public class Bytes(private val bytes: ByteArray) : HttpBody() {
        override fun readAll(): ByteArray = bytes
    }

    public companion object {
        public fun fromBytes(bytes: ByteArray): HttpBody = Bytes(bytes)
    }
}

public class HttpResponse(public val status: HttpStatusCode, public val headers: Headers, public val body: HttpBody)

/** One exchange: the request that was sent and the response that came back. */
public data class HttpCall(public val request: HttpRequest, public val response: HttpResponse)
