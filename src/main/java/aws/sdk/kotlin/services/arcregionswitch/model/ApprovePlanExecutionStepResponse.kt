/*
 * Empty response for approvePlanExecutionStep: it holds no fields, so a caller learns only that
 * the call returned. Its correctErrors has nothing to fill and returns the builder unchanged.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ApprovePlanExecutionStepResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.ApprovePlanExecutionStepResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.ApprovePlanExecutionStepResponse = ApprovePlanExecutionStepResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
