/*
 * Implements the ArcRegionSwitchClient interface by turning each service call into an HTTP
 * operation that is built fresh for that call and sent with roundTrip over one shared
 * SdkHttpClient. Each operation method runs the same sequence. It sets the serializer,
 * deserializer, names, telemetry, auth, endpoint resolution and retry on a builder and builds it.
 * It then merges client-wide defaults into the execution context. Next it adds the RPC v2 CBOR
 * protocol headers, retry headers, span, business-metric, user-agent and recursion-detection
 * pieces, and appends the caller's interceptors last. The auth scheme map, identity adapter,
 * operation metrics and user-agent metadata are computed once at construction and shared by all
 * calls. The close method releases only what init registered in the managed group.
 */
package aws.sdk.kotlin.services.arcregionswitch

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.runtime.config.AwsSdkClientOption
import aws.sdk.kotlin.runtime.http.ApiMetadata
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.interceptors.AwsSpanInterceptor
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.BusinessMetricsInterceptor
import aws.sdk.kotlin.runtime.http.middleware.AwsRetryHeaderMiddleware
import aws.sdk.kotlin.runtime.http.middleware.RecursionDetection
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.services.arcregionswitch.auth.ArcRegionSwitchAuthSchemeProviderAdapter
import aws.sdk.kotlin.services.arcregionswitch.auth.ArcRegionSwitchIdentityProviderConfigAdapter
import aws.sdk.kotlin.services.arcregionswitch.endpoints.internal.EndpointResolverAdapter
import aws.sdk.kotlin.services.arcregionswitch.model.ApprovePlanExecutionStepRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ApprovePlanExecutionStepResponse
import aws.sdk.kotlin.services.arcregionswitch.model.CancelPlanExecutionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.CancelPlanExecutionResponse
import aws.sdk.kotlin.services.arcregionswitch.model.CreatePlanRequest
import aws.sdk.kotlin.services.arcregionswitch.model.CreatePlanResponse
import aws.sdk.kotlin.services.arcregionswitch.model.DeletePlanRequest
import aws.sdk.kotlin.services.arcregionswitch.model.DeletePlanResponse
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanEvaluationStatusRequest
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanEvaluationStatusResponse
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionResponse
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanInRegionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanInRegionResponse
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanRequest
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanResponse
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionEventsRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionEventsResponse
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionsRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionsResponse
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlansInRegionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlansInRegionResponse
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlansRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlansResponse
import aws.sdk.kotlin.services.arcregionswitch.model.ListRoute53HealthChecksInRegionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListRoute53HealthChecksInRegionResponse
import aws.sdk.kotlin.services.arcregionswitch.model.ListRoute53HealthChecksRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListRoute53HealthChecksResponse
import aws.sdk.kotlin.services.arcregionswitch.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionResponse
import aws.sdk.kotlin.services.arcregionswitch.model.TagResourceRequest
import aws.sdk.kotlin.services.arcregionswitch.model.TagResourceResponse
import aws.sdk.kotlin.services.arcregionswitch.model.UntagResourceRequest
import aws.sdk.kotlin.services.arcregionswitch.model.UntagResourceResponse
import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionResponse
import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepRequest
import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepResponse
import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanRequest
import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanResponse
import aws.sdk.kotlin.services.arcregionswitch.serde.ApprovePlanExecutionStepOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ApprovePlanExecutionStepOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.CancelPlanExecutionOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.CancelPlanExecutionOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.CreatePlanOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.CreatePlanOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.DeletePlanOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.DeletePlanOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.GetPlanEvaluationStatusOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.GetPlanEvaluationStatusOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.GetPlanExecutionOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.GetPlanExecutionOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.GetPlanInRegionOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.GetPlanInRegionOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.GetPlanOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.GetPlanOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListPlanExecutionEventsOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListPlanExecutionEventsOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListPlanExecutionsOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListPlanExecutionsOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListPlansInRegionOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListPlansInRegionOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListPlansOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListPlansOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListRoute53HealthChecksInRegionOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListRoute53HealthChecksInRegionOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListRoute53HealthChecksOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListRoute53HealthChecksOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.ListTagsForResourceOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.StartPlanExecutionOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.StartPlanExecutionOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.TagResourceOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.TagResourceOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.UntagResourceOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.UntagResourceOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.UpdatePlanExecutionOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.UpdatePlanExecutionOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.UpdatePlanExecutionStepOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.UpdatePlanExecutionStepOperationSerializer
import aws.sdk.kotlin.services.arcregionswitch.serde.UpdatePlanOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.UpdatePlanOperationSerializer
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.auth.awssigning.DefaultAwsSigner
import aws.smithy.kotlin.runtime.awsprotocol.AwsAttributes
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborSmithyProtocolResponseHeaderInterceptor
import aws.smithy.kotlin.runtime.businessmetrics.SmithyBusinessMetric
import aws.smithy.kotlin.runtime.businessmetrics.emitBusinessMetric
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.collections.attributesOf
import aws.smithy.kotlin.runtime.collections.putIfAbsent
import aws.smithy.kotlin.runtime.collections.putIfAbsentNotNull
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.auth.SigV4AuthScheme
import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.OperationAuthConfig
import aws.smithy.kotlin.runtime.http.operation.OperationMetrics
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperationBuilder
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.io.SdkManagedGroup
import aws.smithy.kotlin.runtime.io.addIfManaged
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Receives its Config once at construction and reads auth, endpoint, retry, timeout, logging and
 * telemetry settings from it on every call. Nothing in this class writes back to the config, and
 * no per-call state is kept in fields. Each operation's builder, middleware list and context are
 * locals of that method.
 */
internal class DefaultArcRegionSwitchClient(
    override val config: ArcRegionSwitchClient.Config,
) : ArcRegionSwitchClient {
    /**
     * Collects the resources this client takes responsibility for. It starts empty, is filled only
     * in init, and is emptied through unshareAll in close. Adding another closeable dependency
     * means registering it here as well, or close will not release it.
     */
    private val managedResources = SdkManagedGroup()

    /**
     * Wraps config.httpClient once and is passed to every roundTrip, so all operations of this
     * client send through the same engine instance.
     */
    private val client: SdkHttpClient = SdkHttpClient(config.httpClient)

    /**
     * Adapts the config into the identity-provider lookup that OperationAuthConfig uses to obtain
     * an identity, such as credentials, for the chosen auth scheme. It is built once and handed
     * unchanged to every operation.
     */
    private val identityProviderConfig = ArcRegionSwitchIdentityProviderConfigAdapter(config)

    /**
     * Maps each configured scheme by its schemeId and then guarantees a SigV4 entry. getOrPut
     * inserts the default SigV4AuthScheme with signing name arc-region-switch only when no
     * supplied scheme has the AwsSigV4 id, so a caller-provided SigV4 scheme always wins. When
     * config.authSchemes has duplicate ids, associateBy keeps the last one. For example, schemes A
     * then B both with id X, and none for SigV4, yield X to B plus AwsSigV4 to the default. The
     * final toMap returns a read-only map, so the mutable intermediate is never exposed.
     */
    private val configuredAuthSchemes: Map<AuthSchemeId, AuthScheme> = config
        .authSchemes
        .associateBy { it.schemeId }
        .toMutableMap()
        .apply { getOrPut(AuthSchemeId.AwsSigV4) { SigV4AuthScheme(DefaultAwsSigner, "arc-region-switch") } }
        .toMap()

    /**
     * Decides which auth scheme ids apply to an operation. OperationAuthConfig resolves each id it
     * returns against configuredAuthSchemes, so both must agree on the ids in use.
     */
    private val authSchemeAdapter = ArcRegionSwitchAuthSchemeProviderAdapter(config)

    /**
     * Instrumentation scope name shared by opMetrics and by each operation's telemetry.scope, so
     * spans and metrics from all calls group under this one scope.
     */
    private val telemetryScope = "aws.sdk.kotlin.services.arcregionswitch"

    /**
     * Created once, so every operation records into the same metric instruments under
     * telemetryScope instead of creating new ones for each call.
     */
    private val opMetrics = OperationMetrics(telemetryScope, config.telemetryProvider)

    /**
     * Built once at construction from the environment, the service API name and version shown
     * here, and the optional applicationId. Every operation's UserAgent middleware reuses this
     * value, so environment changes after construction do not reach outgoing requests.
     */
    private val awsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment(ApiMetadata("ARC Region switch", "1.8.14"), config.applicationId)

    /**
     * Registers the HTTP engine and credentials provider with managedResources. addIfManaged only
     * adds objects that are managed resources, so anything else passed in config is left alone by
     * close.
     */
    init {
        managedResources.addIfManaged(config.httpClient)
        managedResources.addIfManaged(config.credentialsProvider)
    }

    /**
     * Sends ApprovePlanExecutionStep. The steps inside are the template every operation in this
     * class repeats. A new operation is built per call and client defaults are merged into its
     * context. Protocol headers and middleware are installed, caller interceptors are appended,
     * and roundTrip runs serialization, auth, endpoint resolution, sending with retries and
     * deserialization. It returns the typed response or throws.
     */
    override suspend fun approvePlanExecutionStep(input: ApprovePlanExecutionStepRequest): ApprovePlanExecutionStepResponse {
        // Passes the request and response classes as explicit KClass values, because the generic
        // type arguments alone are erased on the JVM and the built operation needs the concrete
        // types.
        val op = SdkHttpOperationBuilder<ApprovePlanExecutionStepRequest, ApprovePlanExecutionStepResponse>(ApprovePlanExecutionStepRequest::class, ApprovePlanExecutionStepResponse::class).apply {
            // Fresh serializer and deserializer instances are made per call. One encodes the
            // request for the rpc-v2-cbor protocol declared below, and the other turns the HTTP
            // response into ApprovePlanExecutionStepResponse.
            this.serializeWith = ApprovePlanExecutionStepOperationSerializer()
            this.deserializeWith = ApprovePlanExecutionStepOperationDeserializer()
            this.operationName = "ApprovePlanExecutionStep"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            // Tags telemetry from this operation with rpc.system set to aws-api. The attribute set
            // is built anew on each call rather than shared.
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            // Combines the three shared auth fields. authSchemeAdapter picks candidate scheme ids,
            // configuredAuthSchemes supplies the scheme for each id, and identityProviderConfig
            // yields the identity for it. The this@DefaultArcRegionSwitchClient qualifier reaches
            // the client's fields explicitly, because inside apply the plain receiver is the
            // builder.
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            // A new EndpointResolverAdapter is created per call around the same config. Endpoint
            // resolution therefore always sees the settings this client was constructed with.
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            // Retry strategy and retry policy both come straight from config. The strategy governs
            // whether and when another attempt is made, and the policy classifies each outcome as
            // retryable or not.
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        // Must run after build, because the execution context belongs to the built operation. Each
        // key it writes is only filled when absent, so values already in the context take
        // precedence over client defaults.
        op.context.mergeServiceDefaults()
        // Registered first on the interceptor list, ahead of the span, business-metric and caller
        // interceptors added further down.
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                // append adds application/cbor to Accept without removing an existing value,
                // unlike the set call used for the smithy-protocol header below.
                append("Accept", "application/cbor")
            },
        )

        // Records in the context that this call uses the RPC v2 CBOR protocol, so that
        // BusinessMetricsInterceptor, registered a few lines later, has it to report. Both steps
        // only prepare op, so their relative order before roundTrip does not matter.
        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        // Adds AWS retry-tracking headers to the outgoing request, so each attempt made under the
        // retry strategy can be identified.
        op.install(AwsRetryHeaderMiddleware())
        // AwsSpanInterceptor is one shared object passed to every call, while
        // BusinessMetricsInterceptor is constructed fresh for each operation.
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        // Only a StaticCredentialsProvider triggers the CREDENTIALS_CODE metric. The check is on
        // the runtime class of the configured provider, so any other provider type emits nothing
        // here, whatever it returns.
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        // set replaces any existing smithy-protocol header, so exactly one rpc-v2-cbor value goes
        // out even if something earlier added one.
        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        // Uses the metadata computed at construction instead of reading the environment per call.
        op.install(UserAgent(awsUserAgentMetadata))
        // Installed after UserAgent. RecursionDetection adds a trace header when the running
        // environment supplies a trace id, and otherwise leaves the request unchanged.
        op.install(RecursionDetection())
        // Caller interceptors from config go after every built-in interceptor above. Adding a
        // built-in interceptor after this line would place it behind the caller's ones and change
        // that relative order.
        op.interceptors.addAll(config.interceptors)
        // Suspends until the exchange completes. Failures in auth, endpoint resolution or
        // transport, retries running out, or an error response from the service propagate as
        // exceptions, never as a null result.
        return op.roundTrip(client, input)
    }

    /**
     * Sends CancelPlanExecution through the same per-call build and pipeline as
     * approvePlanExecutionStep. Only the request and response types, the serializer pair and the
     * operation name differ, so a change to the shared steps has to be repeated here too.
     */
    override suspend fun cancelPlanExecution(input: CancelPlanExecutionRequest): CancelPlanExecutionResponse {
        val op = SdkHttpOperationBuilder<CancelPlanExecutionRequest, CancelPlanExecutionResponse>(CancelPlanExecutionRequest::class, CancelPlanExecutionResponse::class).apply {
            this.serializeWith = CancelPlanExecutionOperationSerializer()
            this.deserializeWith = CancelPlanExecutionOperationDeserializer()
            // This string labels the spans and metrics recorded for this call under opMetrics, so
            // it must stay in step with the method it sits in.
            this.operationName = "CancelPlanExecution"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            // Endpoint resolution happens inside roundTrip, not here. This line only supplies the
            // resolver, so a change to config region or endpoint settings takes effect only in a
            // client built with a new Config.
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends CreatePlan and returns the deserialized CreatePlanResponse. Like the other methods, it
     * keeps nothing between calls except the fields set at construction.
     */
    override suspend fun createPlan(input: CreatePlanRequest): CreatePlanResponse {
        val op = SdkHttpOperationBuilder<CreatePlanRequest, CreatePlanResponse>(CreatePlanRequest::class, CreatePlanResponse::class).apply {
            this.serializeWith = CreatePlanOperationSerializer()
            this.deserializeWith = CreatePlanOperationDeserializer()
            this.operationName = "CreatePlan"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        // If config.idempotencyTokenProvider is non-null, it is placed in this call's context
        // here. A null provider leaves the key absent, and a provider already present in the
        // context is kept.
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DeletePlan with the shared pipeline. The value returned is what
     * DeletePlanOperationDeserializer produces from a successful response, while an error response
     * surfaces as an exception from roundTrip.
     */
    override suspend fun deletePlan(input: DeletePlanRequest): DeletePlanResponse {
        val op = SdkHttpOperationBuilder<DeletePlanRequest, DeletePlanResponse>(DeletePlanRequest::class, DeletePlanResponse::class).apply {
            this.serializeWith = DeletePlanOperationSerializer()
            this.deserializeWith = DeletePlanOperationDeserializer()
            this.operationName = "DeletePlan"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        // install attaches middleware that acts on the outgoing request, while interceptors.add
        // registers hook objects invoked at stages of execution. Both attach only to this op
        // instance.
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends GetPlan. Because op is a local built per call, concurrent getPlan calls on one client
     * do not share builders, middleware lists or execution contexts.
     */
    override suspend fun getPlan(input: GetPlanRequest): GetPlanResponse {
        val op = SdkHttpOperationBuilder<GetPlanRequest, GetPlanResponse>(GetPlanRequest::class, GetPlanResponse::class).apply {
            this.serializeWith = GetPlanOperationSerializer()
            this.deserializeWith = GetPlanOperationDeserializer()
            this.operationName = "GetPlan"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        // Placed after the protocol headers and before the span interceptor. Moving installs
        // around changes only the order of middleware on this one operation, not on other calls.
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends GetPlanEvaluationStatus with the same auth, endpoint, retry and telemetry setup as
     * every other operation in this class.
     */
    override suspend fun getPlanEvaluationStatus(input: GetPlanEvaluationStatusRequest): GetPlanEvaluationStatusResponse {
        val op = SdkHttpOperationBuilder<GetPlanEvaluationStatusRequest, GetPlanEvaluationStatusResponse>(GetPlanEvaluationStatusRequest::class, GetPlanEvaluationStatusResponse::class).apply {
            this.serializeWith = GetPlanEvaluationStatusOperationSerializer()
            this.deserializeWith = GetPlanEvaluationStatusOperationDeserializer()
            this.operationName = "GetPlanEvaluationStatus"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        // For example, a client configured with a StaticCredentialsProvider emits CREDENTIALS_CODE
        // on each call it makes. A client using any other provider class skips this block on every
        // call, because the config value never changes for the client's lifetime.
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends GetPlanExecution and returns GetPlanExecutionResponse, built and dispatched exactly
     * like the operations above.
     */
    override suspend fun getPlanExecution(input: GetPlanExecutionRequest): GetPlanExecutionResponse {
        val op = SdkHttpOperationBuilder<GetPlanExecutionRequest, GetPlanExecutionResponse>(GetPlanExecutionRequest::class, GetPlanExecutionResponse::class).apply {
            this.serializeWith = GetPlanExecutionOperationSerializer()
            this.deserializeWith = GetPlanExecutionOperationDeserializer()
            this.operationName = "GetPlanExecution"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            // All operations of this client pass the same strategy object from config, so any
            // state it keeps across attempts is shared client-wide rather than per call.
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        // Runs on every call. When the environment provides no trace id, the request goes out
        // without the extra header and nothing fails.
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends GetPlanInRegion. Any region handling for this call comes from config through
     * mergeServiceDefaults and the endpoint resolver, not from code in this method.
     */
    override suspend fun getPlanInRegion(input: GetPlanInRegionRequest): GetPlanInRegionResponse {
        val op = SdkHttpOperationBuilder<GetPlanInRegionRequest, GetPlanInRegionResponse>(GetPlanInRegionRequest::class, GetPlanInRegionResponse::class).apply {
            this.serializeWith = GetPlanInRegionOperationSerializer()
            this.deserializeWith = GetPlanInRegionOperationDeserializer()
            this.operationName = "GetPlanInRegion"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            // Same resolver construction as elsewhere. The region used for the endpoint and for
            // signing both trace back to config.region, so the two stay consistent.
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListPlanExecutionEvents with a single roundTrip for the given input. This method does
     * not loop, so fetching more results means the caller issues another call with a changed
     * request.
     */
    override suspend fun listPlanExecutionEvents(input: ListPlanExecutionEventsRequest): ListPlanExecutionEventsResponse {
        val op = SdkHttpOperationBuilder<ListPlanExecutionEventsRequest, ListPlanExecutionEventsResponse>(ListPlanExecutionEventsRequest::class, ListPlanExecutionEventsResponse::class).apply {
            this.serializeWith = ListPlanExecutionEventsOperationSerializer()
            this.deserializeWith = ListPlanExecutionEventsOperationDeserializer()
            // Name used in telemetry for this call. The opMetrics instruments are shared, and this
            // name is what separates this operation's data from the others.
            this.operationName = "ListPlanExecutionEvents"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListPlanExecutions with one roundTrip per invocation, using the shared telemetry, auth
     * and retry configuration.
     */
    override suspend fun listPlanExecutions(input: ListPlanExecutionsRequest): ListPlanExecutionsResponse {
        val op = SdkHttpOperationBuilder<ListPlanExecutionsRequest, ListPlanExecutionsResponse>(ListPlanExecutionsRequest::class, ListPlanExecutionsResponse::class).apply {
            this.serializeWith = ListPlanExecutionsOperationSerializer()
            this.deserializeWith = ListPlanExecutionsOperationDeserializer()
            this.operationName = "ListPlanExecutions"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            // Points at the single OperationMetrics built at construction, so metrics from this
            // call land in the same instruments as every other operation's.
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListPlans through the standard sequence of build, merge defaults, install protocol
     * pieces, append interceptors and roundTrip.
     */
    override suspend fun listPlans(input: ListPlansRequest): ListPlansResponse {
        val op = SdkHttpOperationBuilder<ListPlansRequest, ListPlansResponse>(ListPlansRequest::class, ListPlansResponse::class).apply {
            this.serializeWith = ListPlansOperationSerializer()
            this.deserializeWith = ListPlansOperationDeserializer()
            this.operationName = "ListPlans"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        // Defaults are merged before any middleware is installed. Each later step therefore sees
        // timeouts, region, signing service and credentials already present in the context.
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListPlansInRegion. The request and response types and the serializer pair are its only
     * differences from the neighbouring methods.
     */
    override suspend fun listPlansInRegion(input: ListPlansInRegionRequest): ListPlansInRegionResponse {
        val op = SdkHttpOperationBuilder<ListPlansInRegionRequest, ListPlansInRegionResponse>(ListPlansInRegionRequest::class, ListPlansInRegionResponse::class).apply {
            this.serializeWith = ListPlansInRegionOperationSerializer()
            this.deserializeWith = ListPlansInRegionOperationDeserializer()
            this.operationName = "ListPlansInRegion"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            // A resolver adapter instance created here is owned by this one operation and dropped
            // with it once the call returns.
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListRoute53HealthChecks over the shared HTTP client with the protocol headers and
     * middleware common to all calls.
     */
    override suspend fun listRoute53HealthChecks(input: ListRoute53HealthChecksRequest): ListRoute53HealthChecksResponse {
        val op = SdkHttpOperationBuilder<ListRoute53HealthChecksRequest, ListRoute53HealthChecksResponse>(ListRoute53HealthChecksRequest::class, ListRoute53HealthChecksResponse::class).apply {
            this.serializeWith = ListRoute53HealthChecksOperationSerializer()
            this.deserializeWith = ListRoute53HealthChecksOperationDeserializer()
            this.operationName = "ListRoute53HealthChecks"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        // The response header interceptor is a shared object, so registering it on each new
        // operation does not create a new instance per call.
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListRoute53HealthChecksInRegion, built and sent exactly like the other list operations
     * in this class.
     */
    override suspend fun listRoute53HealthChecksInRegion(input: ListRoute53HealthChecksInRegionRequest): ListRoute53HealthChecksInRegionResponse {
        val op = SdkHttpOperationBuilder<ListRoute53HealthChecksInRegionRequest, ListRoute53HealthChecksInRegionResponse>(ListRoute53HealthChecksInRegionRequest::class, ListRoute53HealthChecksInRegionResponse::class).apply {
            this.serializeWith = ListRoute53HealthChecksInRegionOperationSerializer()
            this.deserializeWith = ListRoute53HealthChecksInRegionOperationDeserializer()
            this.operationName = "ListRoute53HealthChecksInRegion"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            // Resolver wraps the client config unchanged. Nothing from the input is passed here,
            // so any input-based endpoint parameters are drawn from the request later in the
            // pipeline.
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListTagsForResource and returns the deserialized ListTagsForResourceResponse, or
     * throws when roundTrip fails.
     */
    override suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse {
        val op = SdkHttpOperationBuilder<ListTagsForResourceRequest, ListTagsForResourceResponse>(ListTagsForResourceRequest::class, ListTagsForResourceResponse::class).apply {
            this.serializeWith = ListTagsForResourceOperationSerializer()
            this.deserializeWith = ListTagsForResourceOperationDeserializer()
            this.operationName = "ListTagsForResource"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        // One BusinessMetricsInterceptor is created per operation, so metric collection state is
        // not carried from one call to the next.
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends StartPlanExecution. Every call builds a new operation, so two concurrent starts on one
     * client are independent requests, each with its own retries.
     */
    override suspend fun startPlanExecution(input: StartPlanExecutionRequest): StartPlanExecutionResponse {
        val op = SdkHttpOperationBuilder<StartPlanExecutionRequest, StartPlanExecutionResponse>(StartPlanExecutionRequest::class, StartPlanExecutionResponse::class).apply {
            this.serializeWith = StartPlanExecutionOperationSerializer()
            this.deserializeWith = StartPlanExecutionOperationDeserializer()
            this.operationName = "StartPlanExecution"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        // This suspend call is where the coroutine may be cancelled. Nothing after it runs in this
        // method, so no extra cleanup step is needed on the early exit.
        return op.roundTrip(client, input)
    }

    /**
     * Sends TagResource through the common pipeline, with the same middleware order as the other
     * operations.
     */
    override suspend fun tagResource(input: TagResourceRequest): TagResourceResponse {
        val op = SdkHttpOperationBuilder<TagResourceRequest, TagResourceResponse>(TagResourceRequest::class, TagResourceResponse::class).apply {
            this.serializeWith = TagResourceOperationSerializer()
            this.deserializeWith = TagResourceOperationDeserializer()
            this.operationName = "TagResource"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        // Protocol metric for this call. It is emitted whatever credentials provider is in use,
        // unlike the CREDENTIALS_CODE metric below.
        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends UntagResource, assembled and dispatched like TagResource, with its own serializer,
     * deserializer and operation name.
     */
    override suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse {
        val op = SdkHttpOperationBuilder<UntagResourceRequest, UntagResourceResponse>(UntagResourceRequest::class, UntagResourceResponse::class).apply {
            this.serializeWith = UntagResourceOperationSerializer()
            this.deserializeWith = UntagResourceOperationDeserializer()
            this.operationName = "UntagResource"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        // Runs with the same config snapshot as every other call. A per-call override would need
        // to be written into op.context before this line, because putIfAbsent never replaces an
        // existing key.
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends UpdatePlan and returns UpdatePlanResponse, using the same shared auth map, identity
     * adapter and metrics as the rest of the client.
     */
    override suspend fun updatePlan(input: UpdatePlanRequest): UpdatePlanResponse {
        val op = SdkHttpOperationBuilder<UpdatePlanRequest, UpdatePlanResponse>(UpdatePlanRequest::class, UpdatePlanResponse::class).apply {
            this.serializeWith = UpdatePlanOperationSerializer()
            this.deserializeWith = UpdatePlanOperationDeserializer()
            this.operationName = "UpdatePlan"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        // Retry headers are installed only after the protocol headers and the metric emission, in
        // the same order as in every other method, so the request shape stays the same across
        // operations.
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends UpdatePlanExecution through the shared per-call pipeline.
     */
    override suspend fun updatePlanExecution(input: UpdatePlanExecutionRequest): UpdatePlanExecutionResponse {
        val op = SdkHttpOperationBuilder<UpdatePlanExecutionRequest, UpdatePlanExecutionResponse>(UpdatePlanExecutionRequest::class, UpdatePlanExecutionResponse::class).apply {
            this.serializeWith = UpdatePlanExecutionOperationSerializer()
            this.deserializeWith = UpdatePlanExecutionOperationDeserializer()
            this.operationName = "UpdatePlanExecution"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        // Appended last, so any interceptor a caller puts in config can observe and change this
        // call after all built-in interceptors are registered.
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends UpdatePlanExecutionStep and returns UpdatePlanExecutionStepResponse. It is the last
     * operation in the client and follows the identical template.
     */
    override suspend fun updatePlanExecutionStep(input: UpdatePlanExecutionStepRequest): UpdatePlanExecutionStepResponse {
        val op = SdkHttpOperationBuilder<UpdatePlanExecutionStepRequest, UpdatePlanExecutionStepResponse>(UpdatePlanExecutionStepRequest::class, UpdatePlanExecutionStepResponse::class).apply {
            this.serializeWith = UpdatePlanExecutionStepOperationSerializer()
            this.deserializeWith = UpdatePlanExecutionStepOperationDeserializer()
            this.operationName = "UpdatePlanExecutionStep"
            this.serviceName = "ARC Region switch"
            this.telemetry.provider = config.telemetryProvider
            this.telemetry.scope = telemetryScope
            this.telemetry.metrics = opMetrics
            this.telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }
            this.execution.auth = OperationAuthConfig(this@DefaultArcRegionSwitchClient.authSchemeAdapter, this@DefaultArcRegionSwitchClient.configuredAuthSchemes, this@DefaultArcRegionSwitchClient.identityProviderConfig)
            this.execution.endpointResolver = EndpointResolverAdapter(this@DefaultArcRegionSwitchClient.config)
            this.execution.retryStrategy = this@DefaultArcRegionSwitchClient.config.retryStrategy
            this.execution.retryPolicy = this@DefaultArcRegionSwitchClient.config.retryPolicy
        }.build()
        op.context.mergeServiceDefaults()
        op.interceptors.add(RpcV2CborSmithyProtocolResponseHeaderInterceptor)
        op.install(
            MutateHeaders().apply {
                append("Accept", "application/cbor")
            },
        )

        op.context.emitBusinessMetric(SmithyBusinessMetric.PROTOCOL_RPC_V2_CBOR)

        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }

        op.install(MutateHeaders().apply { set("smithy-protocol", "rpc-v2-cbor") })
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        // Sends via the shared client field, so calls made after close reach an engine whose
        // resources may already have been released by unshareAll.
        return op.roundTrip(client, input)
    }

    /**
     * Only managedResources is touched. The other fields are left as they are, and close does
     * nothing to calls already in flight.
     */
    override fun close() {
        managedResources.unshareAll()
    }

    /**
     * Copies client-level settings into one operation's execution context without replacing keys
     * already present. Keys written with putIfAbsentNotNull are skipped when the config value is
     * null. For example, a null attemptTimeout leaves AttemptTimeout unset, while a 5 second value
     * is stored. The plain putIfAbsent keys are written with whatever config holds.
     */
    private fun ExecutionContext.mergeServiceDefaults() {
        // The attempt timeout bounds each individual try, and the call timeout below bounds the
        // whole call across retries. Either one is written only when config sets it.
        putIfAbsentNotNull(HttpOperationContext.AttemptTimeout, config.attemptTimeout)
        putIfAbsentNotNull(HttpOperationContext.CallTimeout, config.callTimeout)
        // Client name, log mode and redacted-header settings are copied in for logging during this
        // call.
        putIfAbsent(SdkClientOption.ClientName, config.clientName)
        putIfAbsent(SdkClientOption.LogMode, config.logMode)
        putIfAbsent(SdkClientOption.LogRedactedHeaders, config.logRedactedHeaders)
        // Stored only when a provider is configured. Any step that needs a token must cope with
        // the key being absent.
        putIfAbsentNotNull(SdkClientOption.IdempotencyTokenProvider, config.idempotencyTokenProvider)
        // Region feeds both the general AWS region attribute and the signing region. When
        // config.region is null, both keys stay absent unless something earlier set them.
        putIfAbsentNotNull(AwsAttributes.Region, config.region)
        putIfAbsentNotNull(AwsSigningAttributes.SigningRegion, config.region)
        // Fixed signing service name. It matches the name given to the default SigV4AuthScheme in
        // configuredAuthSchemes, so signing uses arc-region-switch either way.
        putIfAbsent(AwsSigningAttributes.SigningService, "arc-region-switch")
        // The credentials provider is stored with plain putIfAbsent, so the signing step finds the
        // client's provider unless the context already holds one.
        putIfAbsent(AwsSigningAttributes.CredentialsProvider, config.credentialsProvider)
        // The same applicationId also went into awsUserAgentMetadata at construction. Here it is
        // only added when non-null.
        putIfAbsentNotNull(AwsSdkClientOption.ApplicationId, config.applicationId)
    }
}
