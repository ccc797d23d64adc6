/*
 * Holds one page of Route 53 health checks from a list call, paired with a nextToken string, and
 * both may be null. It is built only through the companion invoke, which runs a DSL block on a
 * fresh Builder and then calls build().
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** One page of Route 53 health checks. */
public class ListRoute53HealthChecksInRegionResponse private constructor(builder: Builder) {
    public val healthChecks: kotlin.collections.List<Route53HealthCheck>? = builder.healthChecks
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.ListRoute53HealthChecksInRegionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var healthChecks: kotlin.collections.List<Route53HealthCheck>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.ListRoute53HealthChecksInRegionResponse = ListRoute53HealthChecksInRegionResponse(this)

        /**
         * Nothing is required here, so there is nothing to fill in, and the builder is returned
         * unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
