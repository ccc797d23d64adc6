/*
 * Converts wire strings to the one known way EKS capacity is measured. "sampledMaxInLast24Hours"
 * yields the SampledMaxInLast24Hours object, and every other string becomes an SdkUnknown that
 * carries it.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** How the capacity of EKS resources is measured. */
public sealed class EksCapacityMonitoringApproach {
    public abstract val value: kotlin.String

    public object SampledMaxInLast24Hours : EksCapacityMonitoringApproach() {
        override val value: kotlin.String = "sampledMaxInLast24Hours"
    }

    /**
     * As a data class, two SdkUnknown values holding the same string are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : EksCapacityMonitoringApproach()

    public companion object {
        public fun fromValue(value: kotlin.String): EksCapacityMonitoringApproach = when (value) {
            "sampledMaxInLast24Hours" -> SampledMaxInLast24Hours
            else -> SdkUnknown(value)
        }

        /**
         * Returns a one-element list; SdkUnknown values are not included.
         */
        public fun values(): List<EksCapacityMonitoringApproach> = values

        private val values: List<EksCapacityMonitoringApproach> by lazy {
            listOf(
                SampledMaxInLast24Hours,
            )
        }
    }
}
