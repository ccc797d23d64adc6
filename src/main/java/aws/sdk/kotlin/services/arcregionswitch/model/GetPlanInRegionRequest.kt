/*
 * Carries the single input, a plan ARN, for reading a plan in the client's configured Region, and
 * is built through a DSL block passed to the companion invoke.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Reads a plan from the Region the client is configured for. */
public class GetPlanInRegionRequest private constructor(builder: Builder) {
    /**
     * Nullable and unchecked at build, so a request without an ARN can still be created.
     */
    public val arn: kotlin.String? = builder.arn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.GetPlanInRegionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.GetPlanInRegionRequest = GetPlanInRegionRequest(this)
    }
}
