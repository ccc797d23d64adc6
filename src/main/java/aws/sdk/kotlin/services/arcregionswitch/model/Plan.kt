/*
 * Models a Region switch plan as an immutable value built through a DSL. Callers set fields on a
 * mutable Builder inside the companion invoke block, and build() copies them into the Plan. Seven
 * fields are required: arn, executionRole, name, owner, recoveryApproach, regions and workflows.
 * The constructor throws IllegalArgumentException through requireNotNull if any of them is still
 * null. correctErrors() fills those same seven with placeholders, so a builder that has passed
 * through it builds without that exception.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** A Region switch plan: its Regions, workflows, triggers and alarms. */
public class Plan private constructor(builder: Builder) {
    /**
     * Required fields are checked in declaration order, so with both arn and name unset the
     * exception names arn first.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val associatedAlarms: Map<String, AssociatedAlarm>? = builder.associatedAlarms
    public val description: String? = builder.description
    public val executionRole: String = requireNotNull(builder.executionRole) { "A non-null value must be provided for executionRole" }
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val owner: String = requireNotNull(builder.owner) { "A non-null value must be provided for owner" }
    public val primaryRegion: String? = builder.primaryRegion
    public val recoveryApproach: RecoveryApproach = requireNotNull(builder.recoveryApproach) { "A non-null value must be provided for recoveryApproach" }
    /**
     * Optional and passed through as given; no range is checked here, so zero or a negative number
     * is stored unchanged.
     */
    public val recoveryTimeObjectiveMinutes: Int? = builder.recoveryTimeObjectiveMinutes
    public val regions: List<String> = requireNotNull(builder.regions) { "A non-null value must be provided for regions" }
    public val reportConfiguration: ReportConfiguration? = builder.reportConfiguration
    public val triggers: List<Trigger>? = builder.triggers
    public val updatedAt: Instant? = builder.updatedAt
    public val version: String? = builder.version
    public val workflows: List<Workflow> = requireNotNull(builder.workflows) { "A non-null value must be provided for workflows" }

    public companion object {
        /**
         * A block that sets every required field except regions makes build() throw with the
         * regions message, and no Plan is returned.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Plan = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var associatedAlarms: Map<String, AssociatedAlarm>? = null
        public var description: String? = null
        public var executionRole: String? = null
        public var name: String? = null
        public var owner: String? = null
        public var primaryRegion: String? = null
        public var recoveryApproach: RecoveryApproach? = null
        public var recoveryTimeObjectiveMinutes: Int? = null
        public var regions: List<String>? = null
        public var reportConfiguration: ReportConfiguration? = null
        public var triggers: List<Trigger>? = null
        public var updatedAt: Instant? = null
        public var version: String? = null
        public var workflows: List<Workflow>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Plan = Plan(this)

        /**
         * Replaces each null required field with a placeholder: empty strings for the string
         * fields, empty lists for regions and workflows, and RecoveryApproach.SdkUnknown("no value
         * provided") for recoveryApproach. Optional fields and fields that already hold values are
         * left alone, and the same builder is returned for chaining into build().
         */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (executionRole == null) executionRole = ""
            if (name == null) name = ""
            if (owner == null) owner = ""
            if (recoveryApproach == null) recoveryApproach = RecoveryApproach.SdkUnknown("no value provided")
            if (regions == null) regions = emptyList()
            if (workflows == null) workflows = emptyList()
            return this
        }
    }
}
