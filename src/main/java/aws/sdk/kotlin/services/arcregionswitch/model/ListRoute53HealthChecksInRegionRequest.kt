/*
 * Carries the input for listing a plan's Route 53 health checks in the configured Region: the plan
 * ARN, an optional hosted zone ID and record name, and the paging controls maxResults and
 * nextToken, all set through a DSL block in the companion invoke.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Lists a plan's Route 53 health checks in the Region the client is configured for. */
public class ListRoute53HealthChecksInRegionRequest private constructor(builder: Builder) {
    /**
     * All five fields are nullable and build copies them without checks, so a request without an
     * ARN is still constructed.
     */
    public val arn: kotlin.String? = builder.arn
    public val hostedZoneId: kotlin.String? = builder.hostedZoneId
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val recordName: kotlin.String? = builder.recordName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.ListRoute53HealthChecksInRegionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var hostedZoneId: kotlin.String? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var recordName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.ListRoute53HealthChecksInRegionRequest = ListRoute53HealthChecksInRegionRequest(this)
    }
}
