/*
 * Holds a workflow's steps, description, target action and target Region, filled through a Builder
 * that the companion invoke configures with a caller block. Only workflowTargetAction must be set;
 * every other member may stay null.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The steps that a plan runs to activate or deactivate a Region. */
public class Workflow private constructor(builder: Builder) {
    public val steps: List<Step>? = builder.steps
    public val workflowDescription: String? = builder.workflowDescription
    /**
     * Construction throws IllegalArgumentException when the builder's action is null, so build
     * fails unless the action was set or correctErrors ran first.
     */
    public val workflowTargetAction: WorkflowTargetAction = requireNotNull(builder.workflowTargetAction) { "A non-null value must be provided for workflowTargetAction" }
    public val workflowTargetRegion: String? = builder.workflowTargetRegion

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Workflow = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var steps: List<Step>? = null
        public var workflowDescription: String? = null
        public var workflowTargetAction: WorkflowTargetAction? = null
        public var workflowTargetRegion: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Workflow = Workflow(this)

        internal fun correctErrors(): Builder {
            // A missing action becomes an SdkUnknown placeholder, so the later build cannot fail
            // on it.
            if (workflowTargetAction == null) workflowTargetAction = WorkflowTargetAction.SdkUnknown("no value provided")
            return this
        }
    }
}
