/*
 * Converts between wire strings and the ways EC2 Auto Scaling group capacity is measured.
 * fromValue matches strings exactly and with case, returning one of two objects. Any other string
 * becomes SdkUnknown holding that string. For example, "SampledMaxInLast24Hours" with a capital S
 * gives SdkUnknown("SampledMaxInLast24Hours"), and its value returns the same text.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** How the capacity of EC2 Auto Scaling groups is measured. */
public sealed class Ec2AsgCapacityMonitoringApproach {
    public abstract val value: kotlin.String

    public object SampledMaxInLast24Hours : Ec2AsgCapacityMonitoringApproach() {
        override val value: kotlin.String = "sampledMaxInLast24Hours"
    }

    public object AutoscalingMaxInLast24Hours : Ec2AsgCapacityMonitoringApproach() {
        override val value: kotlin.String = "autoscalingMaxInLast24Hours"
    }

    public data class SdkUnknown(override val value: kotlin.String) : Ec2AsgCapacityMonitoringApproach()

    public companion object {
        public fun fromValue(value: kotlin.String): Ec2AsgCapacityMonitoringApproach = when (value) {
            "sampledMaxInLast24Hours" -> SampledMaxInLast24Hours
            "autoscalingMaxInLast24Hours" -> AutoscalingMaxInLast24Hours
            else -> SdkUnknown(value)
        }

        public fun values(): List<Ec2AsgCapacityMonitoringApproach> = values

        /**
         * Built on first access; holds the two known objects in declaration order and never an
         * SdkUnknown.
         */
        private val values: List<Ec2AsgCapacityMonitoringApproach> by lazy {
            listOf(
                SampledMaxInLast24Hours,
                AutoscalingMaxInLast24Hours,
            )
        }
    }
}
