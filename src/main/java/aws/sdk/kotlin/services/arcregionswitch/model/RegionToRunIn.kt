/*
 * Maps the strings "activatingRegion" and "deactivatingRegion" to singleton objects, and wraps any
 * other string in SdkUnknown so that an unrecognized value keeps its text. fromValue does the
 * parsing and value gives the string back. values() lists only the two known objects.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** The Region in which a custom action Lambda step runs. */
public sealed class RegionToRunIn {
    public abstract val value: kotlin.String

    public object ActivatingRegion : RegionToRunIn() {
        override val value: kotlin.String = "activatingRegion"
    }

    public object DeactivatingRegion : RegionToRunIn() {
        override val value: kotlin.String = "deactivatingRegion"
    }

    public data class SdkUnknown(override val value: kotlin.String) : RegionToRunIn()

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "ActivatingRegion" becomes
         * SdkUnknown("ActivatingRegion").
         */
        public fun fromValue(value: kotlin.String): RegionToRunIn = when (value) {
            "activatingRegion" -> ActivatingRegion
            "deactivatingRegion" -> DeactivatingRegion
            else -> SdkUnknown(value)
        }

        public fun values(): List<RegionToRunIn> = values

        private val values: List<RegionToRunIn> by lazy {
            listOf(
                ActivatingRegion,
                DeactivatingRegion,
            )
        }
    }
}
