/*
 * Describes a step that raises ECS service capacity. A DSL block fills the Builder, and the
 * private constructor makes the values read-only. Only services is required. The monitoring
 * approach, target percent and timeout take defaults, and ungraceful may stay null. correctErrors
 * sets a missing services list to empty, so build then does not throw.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Configuration for increasing ECS service capacity. */
public class EcsCapacityIncreaseConfiguration private constructor(builder: Builder) {
    public val capacityMonitoringApproach: EcsCapacityMonitoringApproach = builder.capacityMonitoringApproach
    public val services: List<Service> = requireNotNull(builder.services) { "A non-null value must be provided for services" }
    public val targetPercent: Int = builder.targetPercent
    public val timeoutMinutes: Int = builder.timeoutMinutes
    public val ungraceful: EcsUngraceful? = builder.ungraceful

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EcsCapacityIncreaseConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * fromValue resolves this default string to the SampledMaxInLast24Hours object, not to an
         * SdkUnknown.
         */
        public var capacityMonitoringApproach: EcsCapacityMonitoringApproach = EcsCapacityMonitoringApproach.fromValue("sampledMaxInLast24Hours")
        public var services: List<Service>? = null
        /**
         * Defaults to 100 unless the block sets another value.
         */
        public var targetPercent: Int = 100
        public var timeoutMinutes: Int = 60
        public var ungraceful: EcsUngraceful? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EcsCapacityIncreaseConfiguration = EcsCapacityIncreaseConfiguration(this)

        internal fun correctErrors(): Builder {
            if (services == null) services = emptyList()
            return this
        }
    }
}
