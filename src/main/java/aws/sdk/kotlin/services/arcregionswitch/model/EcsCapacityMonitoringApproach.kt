/*
 * Converts between wire strings and the ways ECS service capacity is measured. fromValue matches
 * strings exactly and with case, returning one of two objects. Any other string becomes SdkUnknown
 * holding it. For example, "ContainerInsightsMaxInLast24Hours" with a capital C gives
 * SdkUnknown("ContainerInsightsMaxInLast24Hours"), and its value returns that text unchanged.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** How the capacity of ECS services is measured. */
public sealed class EcsCapacityMonitoringApproach {
    public abstract val value: kotlin.String

    public object SampledMaxInLast24Hours : EcsCapacityMonitoringApproach() {
        override val value: kotlin.String = "sampledMaxInLast24Hours"
    }

    public object ContainerInsightsMaxInLast24Hours : EcsCapacityMonitoringApproach() {
        override val value: kotlin.String = "containerInsightsMaxInLast24Hours"
    }

    public data class SdkUnknown(override val value: kotlin.String) : EcsCapacityMonitoringApproach()

    public companion object {
        public fun fromValue(value: kotlin.String): EcsCapacityMonitoringApproach = when (value) {
            "sampledMaxInLast24Hours" -> SampledMaxInLast24Hours
            "containerInsightsMaxInLast24Hours" -> ContainerInsightsMaxInLast24Hours
            else -> SdkUnknown(value)
        }

        public fun values(): List<EcsCapacityMonitoringApproach> = values

        /**
         * Built on first access; holds the two known objects in declaration order and never an
         * SdkUnknown.
         */
        private val values: List<EcsCapacityMonitoringApproach> by lazy {
            listOf(
                SampledMaxInLast24Hours,
                ContainerInsightsMaxInLast24Hours,
            )
        }
    }
}
