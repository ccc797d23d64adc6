/*
 * Collects the input for changing a plan execution: which plan and execution, the action to apply
 * and an optional comment. All four fields are nullable and the builder checks none of them, so a
 * request without planArn or action still builds.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Changes how a plan execution runs. */
public class UpdatePlanExecutionRequest private constructor(builder: Builder) {
    /**
     * An SdkUnknown action is accepted here just like a known one.
     */
    public val action: UpdatePlanExecutionAction? = builder.action
    public val comment: kotlin.String? = builder.comment
    public val executionId: kotlin.String? = builder.executionId
    public val planArn: kotlin.String? = builder.planArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var action: UpdatePlanExecutionAction? = null
        public var comment: kotlin.String? = null
        public var executionId: kotlin.String? = null
        public var planArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionRequest = UpdatePlanExecutionRequest(this)
    }
}
