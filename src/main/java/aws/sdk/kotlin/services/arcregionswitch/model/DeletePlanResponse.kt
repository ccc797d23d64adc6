/*
 * Represents the empty result of deleting a plan. The Builder has no fields, so invoke with any
 * block yields a response that carries no data.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeletePlanResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.DeletePlanResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.DeletePlanResponse = DeletePlanResponse(this)

        /**
         * Has nothing to fill because there are no fields.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
