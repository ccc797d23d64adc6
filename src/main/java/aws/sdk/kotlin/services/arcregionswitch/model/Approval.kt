/*
 * Follows the same pattern as AlarmType for approve or decline: two singleton objects cover the
 * known strings and the data class SdkUnknown holds anything else, so a new string from the
 * service still parses.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** Whether a step that waits for approval is approved or declined. */
public sealed class Approval {
    public abstract val value: String

    public object Approve : aws.sdk.kotlin.services.arcregionswitch.model.Approval() {
        override val value: kotlin.String = "approve"
    }

    public object Decline : aws.sdk.kotlin.services.arcregionswitch.model.Approval() {
        override val value: kotlin.String = "decline"
    }

    /**
     * As a data class, two SdkUnknown instances with the same value are equal, while the known
     * cases compare by object identity.
     */
    public data class SdkUnknown(public override val value: kotlin.String) : aws.sdk.kotlin.services.arcregionswitch.model.Approval()

    public companion object {
        public fun fromValue(`value`: kotlin.String): aws.sdk.kotlin.services.arcregionswitch.model.Approval = when (value) {
            "approve" -> aws.sdk.kotlin.services.arcregionswitch.model.Approval.Approve
            "decline" -> aws.sdk.kotlin.services.arcregionswitch.model.Approval.Decline
            else -> aws.sdk.kotlin.services.arcregionswitch.model.Approval.SdkUnknown(value)
        }

        /**
         * Excludes SdkUnknown; the list is made lazily once and the same list is returned on every
         * call.
         */
        public fun values(): List<aws.sdk.kotlin.services.arcregionswitch.model.Approval> = values

        private val values: List<aws.sdk.kotlin.services.arcregionswitch.model.Approval> by lazy {
            listOf(
                Approve,
                Decline,
            )
        }
    }
}
