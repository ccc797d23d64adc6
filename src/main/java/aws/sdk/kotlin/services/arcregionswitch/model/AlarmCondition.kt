package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * The alarm state for the Amazon CloudWatch alarm.
 *
 */
public sealed class AlarmCondition {
    public abstract val value: String

    public object Green : aws.sdk.kotlin.services.arcregionswitch.model.AlarmCondition() {
        override val value: kotlin.String = "green"

        override fun toString(): kotlin.String = "Green"
    }

    public object Red : aws.sdk.kotlin.services.arcregionswitch.model.AlarmCondition() {
        override val value: kotlin.String = "red"

        override fun toString(): kotlin.String = "Red"
    }

    /**
     * Represents an unknown variant.
     * If you receive a response with an unknown value, you may need to update your SDK version to handle the
     * unknown value or fall back to a default / literal value.
     */
    public data class SdkUnknown(public override val value: kotlin.String) : aws.sdk.kotlin.services.arcregionswitch.model.AlarmCondition() {
        /**
         * Shows the raw value, while Green and Red print their names rather than their wire
         * strings.
         */
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive. Any other string, such as "GREEN", becomes
         * SdkUnknown holding the raw text instead of failing.
         */
        public fun fromValue(`value`: kotlin.String): aws.sdk.kotlin.services.arcregionswitch.model.AlarmCondition = when (value) {
            "green" -> aws.sdk.kotlin.services.arcregionswitch.model.AlarmCondition.Green
            "red" -> aws.sdk.kotlin.services.arcregionswitch.model.AlarmCondition.Red
            else -> aws.sdk.kotlin.services.arcregionswitch.model.AlarmCondition.SdkUnknown(value)
        }

        /**
         * Lists only the known variants, Green then Red. SdkUnknown values never appear here.
         */
        public fun values(): List<aws.sdk.kotlin.services.arcregionswitch.model.AlarmCondition> = values

        private val values: List<aws.sdk.kotlin.services.arcregionswitch.model.AlarmCondition> by lazy {
            listOf(
                Green,
                Red,
            )
        }
    }
}
