/*
 * Models the default behavior of an Aurora global database step as two named wire strings plus
 * SdkUnknown for any other string; fromValue parses a string and value returns it.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** Default switch behavior for an Aurora global database step. */
public sealed class GlobalAuroraDefaultBehavior {
    public abstract val value: kotlin.String

    public object Failover : GlobalAuroraDefaultBehavior() {
        override val value: kotlin.String = "failover"
    }

    public object SwitchoverOnly : GlobalAuroraDefaultBehavior() {
        override val value: kotlin.String = "switchoverOnly"
    }

    public data class SdkUnknown(override val value: kotlin.String) : GlobalAuroraDefaultBehavior()

    public companion object {
        /**
         * Exact, case-sensitive match: "failover" gives Failover, while "Failover" gives
         * SdkUnknown("Failover").
         */
        public fun fromValue(value: kotlin.String): GlobalAuroraDefaultBehavior = when (value) {
            "failover" -> Failover
            "switchoverOnly" -> SwitchoverOnly
            else -> SdkUnknown(value)
        }

        public fun values(): List<GlobalAuroraDefaultBehavior> = values

        /**
         * Lists only the two named members and is built on first use.
         */
        private val values: List<GlobalAuroraDefaultBehavior> by lazy {
            listOf(
                Failover,
                SwitchoverOnly,
            )
        }
    }
}
