/*
 * Models the two per-step actions, skip and switchToUngraceful, as singleton objects whose value
 * is the wire string. fromValue maps an exact match to its object and wraps every other string in
 * SdkUnknown, so no input makes it throw. values() returns just Skip and SwitchToUngraceful.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** A change to a step of a running plan execution. */
public sealed class UpdatePlanExecutionStepAction {
    public abstract val value: String

    public object Skip : aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepAction() {
        override val value: kotlin.String = "skip"
    }

    /**
     * This object is distinct from UpdatePlanExecutionAction.SwitchToUngraceful, even though both
     * carry "switchToUngraceful". They belong to different sealed classes, so one cannot stand in
     * for the other.
     */
    public object SwitchToUngraceful : aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepAction() {
        override val value: kotlin.String = "switchToUngraceful"
    }

    public data class SdkUnknown(public override val value: kotlin.String) : aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepAction()

    public companion object {
        public fun fromValue(`value`: kotlin.String): aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepAction = when (value) {
            "skip" -> aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepAction.Skip
            "switchToUngraceful" -> aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepAction.SwitchToUngraceful
            else -> aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepAction.SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepAction> = values

        private val values: List<aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepAction> by lazy {
            listOf(
                Skip,
                SwitchToUngraceful,
            )
        }
    }
}
