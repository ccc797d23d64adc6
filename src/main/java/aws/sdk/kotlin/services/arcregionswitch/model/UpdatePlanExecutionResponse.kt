/*
 * Represents a successful plan execution update that carries no data. It is created through the
 * companion invoke, which applies the block to an empty Builder, and correctErrors() leaves the
 * builder unchanged.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdatePlanExecutionResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionResponse = UpdatePlanExecutionResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
