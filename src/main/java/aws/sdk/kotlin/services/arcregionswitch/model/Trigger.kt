package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * This is a stanza that defines settings for triggers for a plan. The plan listens for triggers in referenced Amazon CloudWatch alarms, such as an Application Recovery Controller (ARC) zonal shift or zonal autoshift alarm. When the trigger conditions are met, an automated plan can be activated.
 */
public class Trigger private constructor(builder: Builder) {
    /**
     * Specifies the action of the trigger, such as whether it's a decision workflow action that uses only approvals, or the workflow targets activate or deactivate.
     */
    public val action: aws.sdk.kotlin.services.arcregionswitch.model.WorkflowTargetAction = requireNotNull(builder.action) { "A non-null value must be provided for action" }
    /**
     * The conditions for the trigger. If you have more than one trigger condition defined for a plan, you can configure how ARC evaluates each condition. You can choose ANY condition defined for the plan to evaluate as true (an OR condition). Or, you can choose ALL conditions defined for the plan to evaluate as true (an AND condition).
     */
    public val conditions: kotlin.collections.List<aws.sdk.kotlin.services.arcregionswitch.model.TriggerCondition> = requireNotNull(builder.conditions) { "A non-null value must be provided for conditions" }
    /**
     * An optional description for the trigger configuration.
     */
    public val description: kotlin.String? = builder.description
    /**
     * Specifies the minimum length time (minutes) to allow between activations of the plan execution for the trigger. If the plan runs again within your specified time, it is skipped.
     */
    public val minDelayMinutesBetweenExecutions: kotlin.Int = requireNotNull(builder.minDelayMinutesBetweenExecutions) { "A non-null value must be provided for minDelayMinutesBetweenExecutions" }
    /**
     * Specifies the Region that contains the target workflows for the specified trigger.
     */
    public val targetRegion: kotlin.String = requireNotNull(builder.targetRegion) { "A non-null value must be provided for targetRegion" }

    public companion object {
        /**
         * Builds directly without correctErrors. If action, conditions,
         * minDelayMinutesBetweenExecutions or targetRegion is left unset, requireNotNull throws
         * IllegalArgumentException during construction.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.Trigger = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Trigger(")
        append("action=$action,")
        append("conditions=$conditions,")
        append("description=$description,")
        append("minDelayMinutesBetweenExecutions=$minDelayMinutesBetweenExecutions,")
        append("targetRegion=$targetRegion")
        append(")")
    }

    /**
     * Only description can be null, and it hashes as 0. The fields are combined in the same order
     * equals compares them.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + (conditions.hashCode())
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (minDelayMinutesBetweenExecutions.hashCode())
        result = 31 * result + (targetRegion.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Trigger

        if (action != other.action) return false
        if (conditions != other.conditions) return false
        if (description != other.description) return false
        if (minDelayMinutesBetweenExecutions != other.minDelayMinutesBetweenExecutions) return false
        if (targetRegion != other.targetRegion) return false

        return true
    }

    /**
     * Starts from this instance's values, so the required fields are already set and the block
     * only needs to change the fields it overrides.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.Trigger = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Specifies the action of the trigger, such as whether it's a decision workflow action that uses only approvals, or the workflow targets activate or deactivate.
         */
        public var action: aws.sdk.kotlin.services.arcregionswitch.model.WorkflowTargetAction? = null
        /**
         * The conditions for the trigger. If you have more than one trigger condition defined for a plan, you can configure how ARC evaluates each condition. You can choose ANY condition defined for the plan to evaluate as true (an OR condition). Or, you can choose ALL conditions defined for the plan to evaluate as true (an AND condition).
         */
        public var conditions: kotlin.collections.List<aws.sdk.kotlin.services.arcregionswitch.model.TriggerCondition>? = null
        /**
         * An optional description for the trigger configuration.
         */
        public var description: kotlin.String? = null
        /**
         * Specifies the minimum length time (minutes) to allow between activations of the plan execution for the trigger. If the plan runs again within your specified time, it is skipped.
         */
        public var minDelayMinutesBetweenExecutions: kotlin.Int? = null
        /**
         * Specifies the Region that contains the target workflows for the specified trigger.
         */
        public var targetRegion: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.Trigger) : this() {
            this.action = x.action
            // The list is assigned by reference, not copied, so the new builder and the original
            // share it.
            this.conditions = x.conditions
            this.description = x.description
            this.minDelayMinutesBetweenExecutions = x.minDelayMinutesBetweenExecutions
            this.targetRegion = x.targetRegion
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.Trigger = Trigger(this)

        // Replaces each required field left null with a placeholder so that a later build() does
        // not throw. Values already set are kept. description is optional and left null.
        internal fun correctErrors(): Builder = apply {
            if (action == null) {
                // The placeholder carries the text "no value provided" instead of a real action.
                action = aws.sdk.kotlin.services.arcregionswitch.model.WorkflowTargetAction.SdkUnknown("no value provided")
            }
            if (conditions == null) {
                conditions = emptyList()
            }
            if (minDelayMinutesBetweenExecutions == null) {
                // This 0 and the empty targetRegion below are defaults, not validated values.
                minDelayMinutesBetweenExecutions = 0
            }
            if (targetRegion == null) {
                targetRegion = ""
            }
        }
    }
}
