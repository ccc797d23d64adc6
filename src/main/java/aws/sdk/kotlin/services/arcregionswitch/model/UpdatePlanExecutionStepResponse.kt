/*
 * Represents a successful step update with no fields. The companion invoke applies the caller's
 * block to an empty Builder and then builds it, and correctErrors() has no unset values to fill.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdatePlanExecutionStepResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepResponse = UpdatePlanExecutionStepResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
