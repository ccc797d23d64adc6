/*
 * Collects every input of createPlan in one immutable object built through the companion invoke
 * DSL. All twelve fields are nullable and build validates none of them, so an incomplete request
 * builds without error. Unlike the response-side model builders, this builder has no
 * correctErrors.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Creates a Region switch plan. */
public class CreatePlanRequest private constructor(builder: Builder) {
    public val associatedAlarms: kotlin.collections.Map<kotlin.String, AssociatedAlarm>? = builder.associatedAlarms
    public val description: kotlin.String? = builder.description
    public val executionRole: kotlin.String? = builder.executionRole
    public val name: kotlin.String? = builder.name
    /**
     * Example passes two regions in regions and names the first of them as primaryRegion.
     */
    public val primaryRegion: kotlin.String? = builder.primaryRegion
    public val recoveryApproach: RecoveryApproach? = builder.recoveryApproach
    /**
     * A nullable Int that stays null when unset, unlike timeoutMinutes in step configurations,
     * which defaults to 60.
     */
    public val recoveryTimeObjectiveMinutes: kotlin.Int? = builder.recoveryTimeObjectiveMinutes
    public val regions: kotlin.collections.List<kotlin.String>? = builder.regions
    public val reportConfiguration: ReportConfiguration? = builder.reportConfiguration
    /**
     * A plain string map; Example adds its tags later through tagResource instead of here.
     */
    public val tags: kotlin.collections.Map<kotlin.String, kotlin.String>? = builder.tags
    public val triggers: kotlin.collections.List<Trigger>? = builder.triggers
    /**
     * Each Workflow holds its target action and steps; Example sends one workflow with one step.
     */
    public val workflows: kotlin.collections.List<Workflow>? = builder.workflows

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.CreatePlanRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var associatedAlarms: kotlin.collections.Map<kotlin.String, AssociatedAlarm>? = null
        public var description: kotlin.String? = null
        public var executionRole: kotlin.String? = null
        public var name: kotlin.String? = null
        public var primaryRegion: kotlin.String? = null
        public var recoveryApproach: RecoveryApproach? = null
        public var recoveryTimeObjectiveMinutes: kotlin.Int? = null
        public var regions: kotlin.collections.List<kotlin.String>? = null
        public var reportConfiguration: ReportConfiguration? = null
        public var tags: kotlin.collections.Map<kotlin.String, kotlin.String>? = null
        public var triggers: kotlin.collections.List<Trigger>? = null
        public var workflows: kotlin.collections.List<Workflow>? = null

        @PublishedApi
        internal constructor()

        /**
         * Reassigning a builder property after build does not change the request already built.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.CreatePlanRequest = CreatePlanRequest(this)
    }
}
