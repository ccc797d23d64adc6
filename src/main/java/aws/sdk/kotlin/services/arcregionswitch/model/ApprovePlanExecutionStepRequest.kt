/*
 * Carries the arguments of approvePlanExecutionStep. Every field is nullable and build checks none
 * of them, so even an empty request builds without error.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Approves or declines a step of a plan execution that waits for approval. */
public class ApprovePlanExecutionStepRequest private constructor(builder: Builder) {
    /**
     * Takes Approve, Decline, or an SdkUnknown made through Approval.fromValue for any other
     * string.
     */
    public val approval: Approval? = builder.approval
    public val comment: kotlin.String? = builder.comment
    public val executionId: kotlin.String? = builder.executionId
    public val planArn: kotlin.String? = builder.planArn
    public val stepName: kotlin.String? = builder.stepName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.ApprovePlanExecutionStepRequest = Builder().apply(block).build()
    }

    /**
     * Unlike model builders such as AbbreviatedExecution.Builder, this one has no correctErrors,
     * because it has no required field to fill.
     */
    @SdkDsl
    public class Builder {
        public var approval: Approval? = null
        public var comment: kotlin.String? = null
        public var executionId: kotlin.String? = null
        public var planArn: kotlin.String? = null
        public var stepName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.ApprovePlanExecutionStepRequest = ApprovePlanExecutionStepRequest(this)
    }
}
