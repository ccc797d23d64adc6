/*
 * Carries the ARN of the plan to read, set through a DSL block passed to the companion invoke.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Reads a plan. */
public class GetPlanRequest private constructor(builder: Builder) {
    /**
     * Nullable and unchecked, so build succeeds even when no ARN was set.
     */
    public val arn: kotlin.String? = builder.arn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.GetPlanRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.GetPlanRequest = GetPlanRequest(this)
    }
}
