/*
 * Turns the behavior strings into fixed singletons and back: fromValue matches exactly and
 * case-sensitively, so "Failover" becomes SdkUnknown, and value returns the original string.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

sealed class NeptuneDefaultBehavior {

    abstract val value: String

    object Failover : NeptuneDefaultBehavior() {
        override val value: String = "failover"
        override fun toString(): String = "Failover"
    }

    object SwitchoverOnly : NeptuneDefaultBehavior() {
        override val value: String = "switchoverOnly"
        override fun toString(): String = "SwitchoverOnly"
    }

    /**
     * Keeps any unmatched string so it round-trips unchanged; as a data class, two instances
     * holding the same string compare equal.
     */
    data class SdkUnknown(override val value: String) : NeptuneDefaultBehavior() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Converts the provided [value] into a [NeptuneDefaultBehavior] instance.
         */
        fun fromValue(value: String): NeptuneDefaultBehavior = when (value) {
            "failover" -> Failover
            "switchoverOnly" -> SwitchoverOnly
            else -> SdkUnknown(value)
        }

        /**
         * Returns the set of known [NeptuneDefaultBehavior] instances.
         */
        fun values(): List<NeptuneDefaultBehavior> = values

        /**
         * Lists only the known singletons, never SdkUnknown, and is built on first use.
         */
        private val values: List<NeptuneDefaultBehavior> by lazy {
            listOf(
                Failover,
                SwitchoverOnly,
            )
        }
    }
}
