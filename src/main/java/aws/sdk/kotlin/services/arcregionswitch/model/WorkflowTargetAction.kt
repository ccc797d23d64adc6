/*
 * Closed set of workflow actions, each carrying its wire string. fromValue maps a string to a
 * known object or wraps any other string, so a value outside the set is kept rather than rejected.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** The action that a workflow performs on its target Region. */
public sealed class WorkflowTargetAction {
    public abstract val value: kotlin.String

    public object Activate : WorkflowTargetAction() {
        override val value: kotlin.String = "activate"
    }

    public object Deactivate : WorkflowTargetAction() {
        override val value: kotlin.String = "deactivate"
    }

    public data class SdkUnknown(override val value: kotlin.String) : WorkflowTargetAction()

    public companion object {
        /**
         * The match is exact and case-sensitive: "Activate" becomes SdkUnknown("Activate").
         */
        public fun fromValue(value: kotlin.String): WorkflowTargetAction = when (value) {
            "activate" -> Activate
            "deactivate" -> Deactivate
            else -> SdkUnknown(value)
        }

        public fun values(): List<WorkflowTargetAction> = values

        /**
         * Lists only the two known objects; an SdkUnknown never appears here.
         */
        private val values: List<WorkflowTargetAction> by lazy {
            listOf(
                Activate,
                Deactivate,
            )
        }
    }
}
