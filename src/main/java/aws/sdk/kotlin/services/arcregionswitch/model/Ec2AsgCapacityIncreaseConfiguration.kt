/*
 * Describes a step that raises EC2 Auto Scaling group capacity. A DSL block fills the Builder, and
 * the private constructor makes the values read-only. Only asgs is required. The other fields
 * either take defaults or may stay null. correctErrors sets a missing asgs to an empty list, so
 * build then does not throw.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Configuration for increasing EC2 Auto Scaling group capacity. */
public class Ec2AsgCapacityIncreaseConfiguration private constructor(builder: Builder) {
    public val asgs: List<Asg> = requireNotNull(builder.asgs) { "A non-null value must be provided for asgs" }
    public val capacityMonitoringApproach: Ec2AsgCapacityMonitoringApproach = builder.capacityMonitoringApproach
    public val targetPercent: Int = builder.targetPercent
    public val timeoutMinutes: Int = builder.timeoutMinutes
    public val ungraceful: Ec2Ungraceful? = builder.ungraceful

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Ec2AsgCapacityIncreaseConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var asgs: List<Asg>? = null
        /**
         * The default goes through fromValue, and this string matches its first branch, so the
         * field starts as the SampledMaxInLast24Hours object.
         */
        public var capacityMonitoringApproach: Ec2AsgCapacityMonitoringApproach = Ec2AsgCapacityMonitoringApproach.fromValue("sampledMaxInLast24Hours")
        /**
         * Defaults to 100 unless the block sets another value.
         */
        public var targetPercent: Int = 100
        public var timeoutMinutes: Int = 60
        public var ungraceful: Ec2Ungraceful? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Ec2AsgCapacityIncreaseConfiguration = Ec2AsgCapacityIncreaseConfiguration(this)

        internal fun correctErrors(): Builder {
            if (asgs == null) asgs = emptyList()
            return this
        }
    }
}
