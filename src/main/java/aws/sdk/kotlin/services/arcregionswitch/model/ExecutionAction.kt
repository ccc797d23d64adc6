/*
 * Maps "activate" and "deactivate" to the Activate and Deactivate objects and wraps any other
 * string in SdkUnknown. As a result, value always returns the string that was parsed.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** Whether an execution activates or deactivates a Region. */
public sealed class ExecutionAction {
    public abstract val value: kotlin.String

    public object Activate : ExecutionAction() {
        override val value: kotlin.String = "activate"
    }

    public object Deactivate : ExecutionAction() {
        override val value: kotlin.String = "deactivate"
    }

    /**
     * Equality compares the held string because this is a data class.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ExecutionAction()

    public companion object {
        public fun fromValue(value: kotlin.String): ExecutionAction = when (value) {
            "activate" -> Activate
            "deactivate" -> Deactivate
            else -> SdkUnknown(value)
        }

        /**
         * Lists Activate and then Deactivate; an SdkUnknown is never included.
         */
        public fun values(): List<ExecutionAction> = values

        private val values: List<ExecutionAction> by lazy {
            listOf(
                Activate,
                Deactivate,
            )
        }
    }
}
