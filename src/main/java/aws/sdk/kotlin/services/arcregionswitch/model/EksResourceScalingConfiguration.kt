/*
 * Describes a step that scales Kubernetes resources across EKS clusters. No field here goes
 * through requireNotNull. The clusters, resource type, scaling resources and ungraceful settings
 * may all stay null. The monitoring approach, target percent and timeout take defaults. build
 * therefore never throws for a missing value.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Configuration for scaling Kubernetes resources in EKS clusters. */
public class EksResourceScalingConfiguration private constructor(builder: Builder) {
    public val capacityMonitoringApproach: EksCapacityMonitoringApproach = builder.capacityMonitoringApproach
    public val eksClusters: List<EksCluster>? = builder.eksClusters
    public val kubernetesResourceType: KubernetesResourceType? = builder.kubernetesResourceType
    /**
     * A list of two-level maps keyed by strings, with KubernetesScalingResource values at the
     * inner level. It stays null when unset rather than becoming an empty list.
     */
    public val scalingResources: List<Map<String, Map<String, KubernetesScalingResource>>>? = builder.scalingResources
    public val targetPercent: Int = builder.targetPercent
    public val timeoutMinutes: Int = builder.timeoutMinutes
    public val ungraceful: EksResourceScalingUngraceful? = builder.ungraceful

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EksResourceScalingConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * fromValue resolves this string to the SampledMaxInLast24Hours object.
         */
        public var capacityMonitoringApproach: EksCapacityMonitoringApproach = EksCapacityMonitoringApproach.fromValue("sampledMaxInLast24Hours")
        public var eksClusters: List<EksCluster>? = null
        public var kubernetesResourceType: KubernetesResourceType? = null
        public var scalingResources: List<Map<String, Map<String, KubernetesScalingResource>>>? = null
        /**
         * Defaults to 100 unless the block sets another value.
         */
        public var targetPercent: Int = 100
        public var timeoutMinutes: Int = 60
        public var ungraceful: EksResourceScalingUngraceful? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EksResourceScalingConfiguration = EksResourceScalingConfiguration(this)

        /**
         * Returns the builder untouched because every field is either nullable or already
         * defaulted.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
