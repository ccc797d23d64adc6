/*
 * Holds the input for acting on one step of a plan execution, identified by planArn, executionId
 * and stepName, with the action to take and an optional comment. No field is checked on build(),
 * so every combination of set and unset fields produces a request.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Changes how a step of a plan execution runs. */
public class UpdatePlanExecutionStepRequest private constructor(builder: Builder) {
    /**
     * Typed as UpdatePlanExecutionStepAction, so only Skip, SwitchToUngraceful or an SdkUnknown
     * string fits here.
     */
    public val actionToTake: UpdatePlanExecutionStepAction? = builder.actionToTake
    public val comment: kotlin.String? = builder.comment
    public val executionId: kotlin.String? = builder.executionId
    public val planArn: kotlin.String? = builder.planArn
    public val stepName: kotlin.String? = builder.stepName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var actionToTake: UpdatePlanExecutionStepAction? = null
        public var comment: kotlin.String? = null
        public var executionId: kotlin.String? = null
        public var planArn: kotlin.String? = null
        public var stepName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepRequest = UpdatePlanExecutionStepRequest(this)
    }
}
