/*
 * Declares the client for the region switch service as one suspend method per operation, plus the
 * Config those calls share. Each method takes a request model and returns its response model. The
 * companion invoke is the entry point: it runs the caller's block on a fresh Config.Builder,
 * builds a Config whose unset values fall back to defaults, and hands it to
 * DefaultArcRegionSwitchClient. The auth, identity and endpoint adapters each read a Config. So
 * its endpointUrl, region and credentialsProvider decide where requests are sent and how they are
 * signed.
 */
package aws.sdk.kotlin.services.arcregionswitch

import aws.sdk.kotlin.runtime.auth.credentials.EnvironmentCredentialsProvider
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
import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.client.LogMode
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngine
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.engine.managed
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryPolicy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider
import java.io.Closeable
import kotlin.time.Duration

/**
 * The client for the region switch service. Make one with `ArcRegionSwitchClient { region = ...; endpointUrl = ... }`
 * and close it when done.
 */
public interface ArcRegionSwitchClient : Closeable {
    /**
     * The settings every call of this client uses; all of them are read-only properties.
     */
    public val config: Config

    /**
     * Every operation below is a suspend function, so it must run inside a coroutine, as Example
     * does under runBlocking; each takes the request built by that model's companion invoke and
     * returns the matching response type.
     */
    public suspend fun approvePlanExecutionStep(input: ApprovePlanExecutionStepRequest): ApprovePlanExecutionStepResponse

    public suspend fun cancelPlanExecution(input: CancelPlanExecutionRequest): CancelPlanExecutionResponse

    public suspend fun createPlan(input: CreatePlanRequest): CreatePlanResponse

    public suspend fun deletePlan(input: DeletePlanRequest): DeletePlanResponse

    public suspend fun getPlan(input: GetPlanRequest): GetPlanResponse

    public suspend fun getPlanEvaluationStatus(input: GetPlanEvaluationStatusRequest): GetPlanEvaluationStatusResponse

    public suspend fun getPlanExecution(input: GetPlanExecutionRequest): GetPlanExecutionResponse

    public suspend fun getPlanInRegion(input: GetPlanInRegionRequest): GetPlanInRegionResponse

    public suspend fun listPlanExecutionEvents(input: ListPlanExecutionEventsRequest): ListPlanExecutionEventsResponse

    public suspend fun listPlanExecutions(input: ListPlanExecutionsRequest): ListPlanExecutionsResponse

    public suspend fun listPlans(input: ListPlansRequest): ListPlansResponse

    public suspend fun listPlansInRegion(input: ListPlansInRegionRequest): ListPlansInRegionResponse

    public suspend fun listRoute53HealthChecks(input: ListRoute53HealthChecksRequest): ListRoute53HealthChecksResponse

    public suspend fun listRoute53HealthChecksInRegion(input: ListRoute53HealthChecksInRegionRequest): ListRoute53HealthChecksInRegionResponse

    public suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse

    public suspend fun startPlanExecution(input: StartPlanExecutionRequest): StartPlanExecutionResponse

    public suspend fun tagResource(input: TagResourceRequest): TagResourceResponse

    public suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse

    public suspend fun updatePlan(input: UpdatePlanRequest): UpdatePlanResponse

    public suspend fun updatePlanExecution(input: UpdatePlanExecutionRequest): UpdatePlanExecutionResponse

    public suspend fun updatePlanExecutionStep(input: UpdatePlanExecutionStepRequest): UpdatePlanExecutionStepResponse

    public companion object {
        /**
         * Runs block once on a new Config.Builder, then builds the Config before the client
         * exists; an empty block is accepted, but with neither endpointUrl nor region set,
         * EndpointResolverAdapter throws ClientException when it resolves.
         */
        public operator fun invoke(block: Config.Builder.() -> Unit): ArcRegionSwitchClient =
            DefaultArcRegionSwitchClient(Config.Builder().apply(block).build())
    }

    /**
     * The private constructor leaves Builder.build as the only way to make a Config; each value is
     * read from the builder once here, so reassigning a builder property later does not change
     * this Config.
     */
    public class Config private constructor(builder: Builder) {
        public val region: String? = builder.region
        /** Where requests go; when null, the service's regional endpoint for [region]. */
        public val endpointUrl: String? = builder.endpointUrl
        /**
         * With no provider given, credentials come from EnvironmentCredentialsProvider, which
         * reads them from environment variables; Example sets static ones instead.
         */
        public val credentialsProvider: CredentialsProvider = builder.credentialsProvider ?: EnvironmentCredentialsProvider()
        /**
         * Without a caller's engine, each Config creates its own default engine wrapped with
         * managed(), which ties it to the client, unlike a passed-in engine that the builder
         * comment says stays open.
         */
        public val httpClient: HttpClientEngine = builder.httpClient ?: DefaultHttpEngine().managed()
        /**
         * authSchemes and interceptors get no defaults: an unset builder leaves both as empty
         * lists.
         */
        public val authSchemes: List<AuthScheme> = builder.authSchemes
        /**
         * A new StandardRetryStrategy is made per Config when none is set, while the fallback
         * retry policy is the shared StandardRetryPolicy object.
         */
        public val retryStrategy: RetryStrategy = builder.retryStrategy ?: StandardRetryStrategy()
        public val retryPolicy: RetryPolicy<Any?> = builder.retryPolicy ?: StandardRetryPolicy
        public val telemetryProvider: TelemetryProvider = builder.telemetryProvider ?: TelemetryProvider.None
        public val interceptors: List<HttpInterceptor> = builder.interceptors
        /**
         * Both timeouts stay null when unset; unlike the retry settings, no default duration is
         * filled in here.
         */
        public val attemptTimeout: Duration? = builder.attemptTimeout
        public val callTimeout: Duration? = builder.callTimeout
        /**
         * Defaults to ArcRegionSwitch when no name is given.
         */
        public val clientName: String = builder.clientName ?: "ArcRegionSwitch"
        public val logMode: LogMode = builder.logMode ?: LogMode.Default
        /**
         * A plain Boolean that defaults to false in the builder, so it is never null.
         */
        public val logRedactedHeaders: Boolean = builder.logRedactedHeaders
        /**
         * Stays null when unset; no default token provider is chosen here.
         */
        public val idempotencyTokenProvider: IdempotencyTokenProvider? = builder.idempotencyTokenProvider
        public val applicationId: String? = builder.applicationId

        @SdkDsl
        public class Builder {
            /**
             * Every builder property starts null, false or empty, so each default lives in
             * Config's fallback expressions rather than here.
             */
            public var region: String? = null
            public var endpointUrl: String? = null
            public var credentialsProvider: CredentialsProvider? = null
            /** An engine given here stays the caller's: closing the client leaves it open. */
            public var httpClient: HttpClientEngine? = null
            public var authSchemes: List<AuthScheme> = emptyList()
            public var retryStrategy: RetryStrategy? = null
            public var retryPolicy: RetryPolicy<Any?>? = null
            public var telemetryProvider: TelemetryProvider? = null
            public var interceptors: MutableList<HttpInterceptor> = mutableListOf()
            public var attemptTimeout: Duration? = null
            public var callTimeout: Duration? = null
            public var clientName: String? = null
            public var logMode: LogMode? = null
            public var logRedactedHeaders: Boolean = false
            public var idempotencyTokenProvider: IdempotencyTokenProvider? = null
            public var applicationId: String? = null

            /**
             * Passes this builder to Config's private constructor, which reads its current values.
             */
            public fun build(): Config = Config(this)
        }
    }
}
