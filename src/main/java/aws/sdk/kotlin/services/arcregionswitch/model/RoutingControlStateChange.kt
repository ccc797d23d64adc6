/*
 * Parses the capitalized strings "On" and "Off" into two singleton objects, and wraps anything
 * else in SdkUnknown, including lowercase "on". value returns the text to send back out, and
 * values() lists only On and Off.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** The state to set a routing control to. */
public sealed class RoutingControlStateChange {
    public abstract val value: kotlin.String

    public object On : RoutingControlStateChange() {
        override val value: kotlin.String = "On"
    }

    public object Off : RoutingControlStateChange() {
        override val value: kotlin.String = "Off"
    }

    public data class SdkUnknown(override val value: kotlin.String) : RoutingControlStateChange()

    public companion object {
        public fun fromValue(value: kotlin.String): RoutingControlStateChange = when (value) {
            "On" -> On
            "Off" -> Off
            else -> SdkUnknown(value)
        }

        public fun values(): List<RoutingControlStateChange> = values

        private val values: List<RoutingControlStateChange> by lazy {
            listOf(
                On,
                Off,
            )
        }
    }
}
