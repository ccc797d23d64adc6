/*
 * Gathers the changes for an existing plan, addressed by arn: description, execution role,
 * recovery time objective, workflows, triggers, associated alarms and report configuration. Unlike
 * Plan, every field here is nullable and nothing is checked at build(), so a request carries only
 * the fields a caller sets.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Updates a plan. */
public class UpdatePlanRequest private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn
    public val associatedAlarms: kotlin.collections.Map<kotlin.String, AssociatedAlarm>? = builder.associatedAlarms
    public val description: kotlin.String? = builder.description
    public val executionRole: kotlin.String? = builder.executionRole
    /**
     * Passed through without validation, so zero or negative minutes reach the request as given.
     */
    public val recoveryTimeObjectiveMinutes: kotlin.Int? = builder.recoveryTimeObjectiveMinutes
    public val reportConfiguration: ReportConfiguration? = builder.reportConfiguration
    public val triggers: kotlin.collections.List<Trigger>? = builder.triggers
    /**
     * Uses the same Workflow, Trigger and AssociatedAlarm types as Plan, so values read from a
     * Plan can be assigned here directly.
     */
    public val workflows: kotlin.collections.List<Workflow>? = builder.workflows

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var associatedAlarms: kotlin.collections.Map<kotlin.String, AssociatedAlarm>? = null
        public var description: kotlin.String? = null
        public var executionRole: kotlin.String? = null
        public var recoveryTimeObjectiveMinutes: kotlin.Int? = null
        public var reportConfiguration: ReportConfiguration? = null
        public var triggers: kotlin.collections.List<Trigger>? = null
        public var workflows: kotlin.collections.List<Workflow>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanRequest = UpdatePlanRequest(this)
    }
}
