/*
 * Carries the ARN of the plan to delete, which is set in a DSL block on the Builder. The ARN is
 * nullable here, so build never throws when it is missing.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Deletes a plan. */
public class DeletePlanRequest private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.DeletePlanRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.DeletePlanRequest = DeletePlanRequest(this)
    }
}
