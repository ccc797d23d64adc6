package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A Trigger is associated with an Amazon CloudWatch alarm. When the alarm state is Inalarm, the trigger event is activated and prompts ARC to automatically start running the latest plan revision in the background.
 */
public class TriggerCondition private constructor(builder: Builder) {
    /**
     * The Amazon resource name (ARN) of the alarm that is associated with the trigger.
     */
    public val associatedAlarmName: kotlin.String = requireNotNull(builder.associatedAlarmName) { "A non-null value must be provided for associatedAlarmName" }
    /**
     * Specifies a condition (AND or OR) that ARC uses to evaluate the trigger for automated plan execution.  You can configure a plan to be triggered by multiple alarms, and select a condition to determine when ARC initiates execution. For example, you might have alarms for multiple Availability Zones. However, you might want to trigger a recovery plan only when detects that all of them are impaired, as opposed to just impairment in one Availability Zone. You do this by setting the Availability Zone alarms as an AND condition. If one is in a failure state, but the other is not, automated recovery is not triggered.
     */
    public val condition: aws.sdk.kotlin.services.arcregionswitch.model.AlarmCondition = requireNotNull(builder.condition) { "A non-null value must be provided for condition" }

    public companion object {
        /**
         * Builds without correctErrors, so a missing associatedAlarmName or condition makes
         * construction throw IllegalArgumentException.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.TriggerCondition = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TriggerCondition(")
        append("associatedAlarmName=$associatedAlarmName,")
        append("condition=$condition")
        append(")")
    }

    /**
     * Both fields are non-null after construction, so neither needs a null guard. The hash is 31 *
     * hash(associatedAlarmName) + hash(condition).
     */
    override fun hashCode(): Int {
        var result = associatedAlarmName.hashCode()
        result = 31 * result + (condition.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TriggerCondition

        if (associatedAlarmName != other.associatedAlarmName) return false
        if (condition != other.condition) return false

        return true
    }

    /**
     * Starts from this instance's values, so both required fields are already set before the block
     * runs.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.TriggerCondition = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon resource name (ARN) of the alarm that is associated with the trigger.
         */
        public var associatedAlarmName: kotlin.String? = null
        /**
         * Specifies a condition (AND or OR) that ARC uses to evaluate the trigger for automated plan execution.  You can configure a plan to be triggered by multiple alarms, and select a condition to determine when ARC initiates execution. For example, you might have alarms for multiple Availability Zones. However, you might want to trigger a recovery plan only when detects that all of them are impaired, as opposed to just impairment in one Availability Zone. You do this by setting the Availability Zone alarms as an AND condition. If one is in a failure state, but the other is not, automated recovery is not triggered.
         */
        public var condition: aws.sdk.kotlin.services.arcregionswitch.model.AlarmCondition? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.TriggerCondition) : this() {
            this.associatedAlarmName = x.associatedAlarmName
            this.condition = x.condition
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.TriggerCondition = TriggerCondition(this)

        // Fills a null associatedAlarmName or condition with a placeholder so a later build() does
        // not throw. Values already set are kept.
        internal fun correctErrors(): Builder = apply {
            if (associatedAlarmName == null) {
                associatedAlarmName = ""
            }
            if (condition == null) {
                // The placeholder carries the text "no value provided" instead of a real
                // condition.
                condition = aws.sdk.kotlin.services.arcregionswitch.model.AlarmCondition.SdkUnknown("no value provided")
            }
        }
    }
}
