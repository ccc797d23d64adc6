/*
 * Immutable result of a plan update, made through a DSL builder: the companion invoke runs the
 * caller's block on a fresh Builder, and build copies its one nullable plan into the response.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The plan as updated. */
public class UpdatePlanResponse private constructor(builder: Builder) {
    public val plan: Plan? = builder.plan

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var plan: Plan? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanResponse = UpdatePlanResponse(this)

        /**
         * Does nothing, because plan may stay null and has no default to supply.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
