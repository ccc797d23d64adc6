/*
 * Maps alarm-type wire strings to two known objects and keeps any other string in SdkUnknown, so
 * value always returns the text it was made from.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** The role of an alarm associated with a plan. */
public sealed class AlarmType {
    public abstract val value: kotlin.String

    public object ApplicationHealth : AlarmType() {
        override val value: kotlin.String = "applicationHealth"
    }

    public object Trigger : AlarmType() {
        override val value: kotlin.String = "trigger"
    }

    public data class SdkUnknown(override val value: kotlin.String) : AlarmType()

    public companion object {
        /**
         * Matching is exact and case-sensitive: fromValue("Trigger") gives SdkUnknown("Trigger"),
         * not the Trigger object.
         */
        public fun fromValue(value: kotlin.String): AlarmType = when (value) {
            "applicationHealth" -> ApplicationHealth
            "trigger" -> Trigger
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the two known objects, built once on first use.
         */
        public fun values(): List<AlarmType> = values

        private val values: List<AlarmType> by lazy {
            listOf(
                ApplicationHealth,
                Trigger,
            )
        }
    }
}
