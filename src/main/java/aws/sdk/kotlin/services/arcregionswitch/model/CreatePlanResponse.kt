/*
 * Holds the result of creating a plan, which is a single optional Plan. The value is set in a DSL
 * block on the Builder, and build copies it into the read-only response.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The plan as created. */
public class CreatePlanResponse private constructor(builder: Builder) {
    public val plan: Plan? = builder.plan

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.CreatePlanResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var plan: Plan? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.CreatePlanResponse = CreatePlanResponse(this)

        /**
         * Leaves the builder unchanged because its only field is nullable, so there is no required
         * value to fill.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
