// Stand-in for the runtime's HTTP operation: its builder, its parts, and roundTrip, which runs the pipeline:
// serialize, resolve the endpoint, then per attempt middleware, interceptors, signing, send and deserialize,
// retried per the strategy and policy, within the call and attempt timeouts.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.auth.AuthSchemeResolver
import aws.smithy.kotlin.runtime.http.auth.IdentityProviderConfig
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.http.interceptors.InterceptorContext
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryPolicy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider
import kotlinx.coroutines.withTimeoutOrNull
import java.net.URI
import kotlin.reflect.KClass
import kotlin.time.Duration

public sealed interface HttpSerializer<in T> {
    public interface NonStreaming<in T> : HttpSerializer<T> {
        public fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

public sealed interface HttpDeserializer<out T> {
    public interface NonStreaming<out T> : HttpDeserializer<T> {
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}

/** Changes the request on every attempt, before interceptors and signing. */
public fun interface ModifyRequestMiddleware {
    public fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder)
}

public object HttpOperationContext {
    public val AttemptTimeout: AttributeKey<Duration> = AttributeKey("AttemptTimeout")
    public val CallTimeout: AttributeKey<Duration> = AttributeKey("CallTimeout")

    /** The number of the attempt under way, from 1, and how many the strategy allows. */
    public val AttemptNumber: AttributeKey<Int> = AttributeKey("AttemptNumber")
    public val MaxAttempts: AttributeKey<Int> = AttributeKey("MaxAttempts")
}

/** Where a call goes. */
public data class Endpoint(public val url: String)

public interface EndpointResolver {
    public suspend fun resolve(context: ExecutionContext): Endpoint
}

public class OperationAuthConfig(
    public val authSchemeResolver: AuthSchemeResolver,
    public val configuredAuthSchemes: Map<AuthSchemeId, AuthScheme>,
    public val identityProviderConfig: IdentityProviderConfig,
)

/** The metrics an operation records; with no telemetry provider they record nothing. */
public class OperationMetrics(public val scope: String, public val provider: TelemetryProvider)

public class SdkHttpOperationBuilder<I : Any, O : Any>(public val inputType: KClass<I>, public val outputType: KClass<O>) {
    public class Telemetry {
        public var provider: TelemetryProvider = TelemetryProvider.None
        public var scope: String = ""
        public var metrics: OperationMetrics? = null
        public var attributes: Attributes = Attributes()
    }

    public class Execution {
        public var auth: OperationAuthConfig? = null
        public var endpointResolver: EndpointResolver? = null
        public var retryStrategy: RetryStrategy = StandardRetryStrategy()
        public var retryPolicy: RetryPolicy<Any?> = StandardRetryPolicy
    }

    public var serializeWith: HttpSerializer<I>? = null
    public var deserializeWith: HttpDeserializer<O>? = null
    public var operationName: String? = null
    public var serviceName: String? = null
    public val telemetry: Telemetry = Telemetry()
    public val execution: Execution = Execution()

    /**
     * Reads no telemetry settings, so an operation built by this stub records no spans or metrics,
     * unlike the runtime's builder, which passes its telemetry to the operation it builds.
     */
    public fun build(): SdkHttpOperation<I, O> = SdkHttpOperation(
        serializeWith as? HttpSerializer.NonStreaming<I> ?: error("serializeWith is required"),
        deserializeWith as? HttpDeserializer.NonStreaming<O> ?: error("deserializeWith is required"),
        execution.auth ?: error("execution.auth is required"),
        execution.endpointResolver ?: error("execution.endpointResolver is required"),
        execution.retryStrategy,
        execution.retryPolicy,
    ).also { op -> operationName?.let { op.context[OperationName] = it } }
}

public class SdkHttpOperation<I : Any, O : Any> internal constructor(
    internal val serializer: HttpSerializer.NonStreaming<I>,
    internal val deserializer: HttpDeserializer.NonStreaming<O>,
    internal val auth: OperationAuthConfig,
    internal val endpointResolver: EndpointResolver,
    internal val retryStrategy: RetryStrategy,
    internal val retryPolicy: RetryPolicy<Any?>,
) {
    public val context: ExecutionContext = ExecutionContext()
    public val interceptors: MutableList<HttpInterceptor> = mutableListOf()
    internal val middleware = mutableListOf<ModifyRequestMiddleware>()

    public fun install(middleware: ModifyRequestMiddleware) {
        this.middleware.add(middleware)
    }
}

/** Runs the whole call and returns its output, or throws what ended it. */
public suspend fun <I : Any, O : Any> SdkHttpOperation<I, O>.roundTrip(client: SdkHttpClient, input: I): O =
    within(context.getOrNull(HttpOperationContext.CallTimeout), "call") { execute(client, input) }

private suspend fun <T : Any> within(timeout: Duration?, what: String, block: suspend () -> T): T =
    if (timeout == null) block() else withTimeoutOrNull(timeout) { block() } ?: throw ClientException("The $what timed out after $timeout")

private suspend fun <I : Any, O : Any> SdkHttpOperation<I, O>.execute(client: SdkHttpClient, input: I): O {
    val interceptorContext = InterceptorContext(context, input)
    val result = runCatching {
        // If one interceptor's readBeforeExecution throws, this stub skips the remaining
        // interceptors at once, unlike the runtime, which still calls every interceptor's
        // readBeforeExecution and throws the stored error afterward.
        interceptors.forEach { it.readBeforeExecution(interceptorContext) }
        val request = serializer.serialize(context, input)
        val endpoint = URI.create(endpointResolver.resolve(context).url)
        request.url.scheme = endpoint.scheme
        request.url.host = endpoint.host
        request.url.port = endpoint.port.takeIf { it != -1 }
        request.url.path.encoded = (endpoint.rawPath ?: "").trimEnd('/') + request.url.path.encoded
        val scheme = auth.authSchemeResolver.resolve(context.getOrNull(OperationName) ?: "")
            .firstNotNullOfOrNull { auth.configuredAuthSchemes[it.schemeId] }
            ?: throw ClientException("No configured auth scheme for this operation")
        val identity = scheme.identityProvider(auth.identityProviderConfig).resolve(context)
        context[HttpOperationContext.MaxAttempts] = retryStrategy.maxAttempts
        retryStrategy.retry(retryPolicy) { attempt ->
            context[HttpOperationContext.AttemptNumber] = attempt
            within(context.getOrNull(HttpOperationContext.AttemptTimeout), "attempt") {
                val attemptRequest = request.copy()
                middleware.forEach { it.modifyRequest(context, attemptRequest) }
                interceptorContext.protocolRequest = attemptRequest
                interceptors.forEach { it.modifyBeforeSigning(interceptorContext) }
                scheme.signer.sign(context, attemptRequest, identity)
                val call = client.call(attemptRequest.build())
                interceptorContext.protocolResponse = call.response
                interceptors.forEach { interceptorContext.protocolResponse = it.modifyBeforeDeserialization(interceptorContext) }
                val response = interceptorContext.protocolResponse!!
                deserializer.deserialize(context, call.copy(response = response), response.body.readAll())
            }
        }
    }
    // If one readAfterExecution throws, this stub skips the later interceptors and that error
    // replaces the result, unlike the runtime, which calls every interceptor's hook before the
    // stored error takes over.
    interceptors.forEach { it.readAfterExecution(interceptorContext, result) }
    return result.getOrThrow()
}

/** The name of the operation under way, as the builder was given it. */
public val OperationName: AttributeKey<String> = AttributeKey("OperationName")

private fun HttpRequestBuilder.copy(): HttpRequestBuilder = HttpRequestBuilder().also { copy ->
    copy.method = method
    copy.url.scheme = url.scheme
    copy.url.host = url.host
    copy.url.port = url.port
    copy.url.path.encoded = url.path.encoded
    headers.entries().forEach { (name, values) -> values.forEach { copy.headers.append(name, it) } }
    copy.body = body
}
