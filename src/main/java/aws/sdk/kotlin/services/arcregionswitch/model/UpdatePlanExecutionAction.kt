/*
 * Models the actions that can be sent to change a running plan execution: pause, resume,
 * switchToGraceful and switchToUngraceful. Each is a singleton whose value is the exact wire
 * string. fromValue turns a string back into one of these objects, and any unmatched string is
 * kept in an SdkUnknown whose value is that text, so the text survives even when no object matches
 * it. values() exposes only the four known objects.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** A change to a running plan execution. */
public sealed class UpdatePlanExecutionAction {
    public abstract val value: String

    public object Pause : aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction() {
        override val value: kotlin.String = "pause"
    }

    public object Resume : aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction() {
        override val value: kotlin.String = "resume"
    }

    public object SwitchToGraceful : aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction() {
        override val value: kotlin.String = "switchToGraceful"
    }

    public object SwitchToUngraceful : aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction() {
        override val value: kotlin.String = "switchToUngraceful"
    }

    /**
     * As a data class, two SdkUnknown instances are equal when their strings match, while the four
     * objects compare by identity.
     */
    public data class SdkUnknown(public override val value: kotlin.String) : aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction()

    public companion object {
        /**
         * For example, "switchToGraceful" returns SwitchToGraceful, but "SwitchToGraceful" returns
         * SdkUnknown("SwitchToGraceful").
         */
        public fun fromValue(`value`: kotlin.String): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction = when (value) {
            "pause" -> aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction.Pause
            "resume" -> aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction.Resume
            "switchToGraceful" -> aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction.SwitchToGraceful
            "switchToUngraceful" -> aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction.SwitchToUngraceful
            else -> aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction.SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction> = values

        private val values: List<aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction> by lazy {
            listOf(
                Pause,
                Resume,
                SwitchToGraceful,
                SwitchToUngraceful,
            )
        }
    }
}
