package aws.sdk.kotlin.services.arcregionswitch.model

public sealed class RecoveryApproach {
    public abstract val value: kotlin.String

    public object ActiveActive : aws.sdk.kotlin.services.arcregionswitch.model.RecoveryApproach() {
        override val value: kotlin.String = "activeActive"

        /**
         * Returns the Kotlin name, while the wire string is held in value.
         */
        override fun toString(): kotlin.String = "ActiveActive"
    }

    public object ActivePassive : aws.sdk.kotlin.services.arcregionswitch.model.RecoveryApproach() {
        override val value: kotlin.String = "activePassive"

        override fun toString(): kotlin.String = "ActivePassive"
    }

    /**
     * Not a declared state within this SDK. This is returned from the service when a new unknown state is returned and unmarshalled on the client without failing.
     * @param value the raw string representation of the unknown state.
     */
    public data class SdkUnknown(override val value: kotlin.String) : RecoveryApproach() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive. Any other string becomes SdkUnknown rather than an
         * error, so values this SDK does not declare still parse.
         */
        public fun fromValue(`value`: kotlin.String): aws.sdk.kotlin.services.arcregionswitch.model.RecoveryApproach = when (value) {
                "activeActive" -> ActiveActive
                "activePassive" -> ActivePassive
                else -> SdkUnknown(value)
            }

        /**
         * Lists only the declared approaches, so SdkUnknown values never appear here.
         */
        public fun values(): kotlin.collections.List<aws.sdk.kotlin.services.arcregionswitch.model.RecoveryApproach> = values

        private val values: kotlin.collections.List<aws.sdk.kotlin.services.arcregionswitch.model.RecoveryApproach> by lazy {
            listOf(
                ActiveActive,
                ActivePassive,
            )
        }
    }
}
