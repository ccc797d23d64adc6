/*
 * Configures a scaling step for an Aurora Serverless global cluster. It requires the global
 * cluster identifier and a map of cluster arns keyed by string. It also takes an optional
 * cross-account role, an optional external id, and a timeout in minutes.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Configuration for scaling Aurora Serverless clusters in a plan step. */
public class AuroraServerlessScalingConfiguration private constructor(builder: Builder) {
    public val crossAccountRole: String? = builder.crossAccountRole
    public val externalId: String? = builder.externalId
    /**
     * globalClusterIdentifier is checked before regionDatabaseClusterArns, so with both null the
     * error names globalClusterIdentifier.
     */
    public val globalClusterIdentifier: String = requireNotNull(builder.globalClusterIdentifier) { "A non-null value must be provided for globalClusterIdentifier" }
    public val regionDatabaseClusterArns: Map<String, String> = requireNotNull(builder.regionDatabaseClusterArns) { "A non-null value must be provided for regionDatabaseClusterArns" }
    public val timeoutMinutes: Int = builder.timeoutMinutes

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AuroraServerlessScalingConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var crossAccountRole: String? = null
        public var externalId: String? = null
        public var globalClusterIdentifier: String? = null
        public var regionDatabaseClusterArns: Map<String, String>? = null
        /**
         * Defaults to 60, as in ArcRoutingControlConfiguration; no range is enforced.
         */
        public var timeoutMinutes: Int = 60

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AuroraServerlessScalingConfiguration = AuroraServerlessScalingConfiguration(this)

        /**
         * Puts an empty identifier and an empty map in place of missing values; an empty map
         * builds but names no cluster.
         */
        internal fun correctErrors(): Builder {
            if (globalClusterIdentifier == null) globalClusterIdentifier = ""
            if (regionDatabaseClusterArns == null) regionDatabaseClusterArns = emptyMap()
            return this
        }
    }
}
