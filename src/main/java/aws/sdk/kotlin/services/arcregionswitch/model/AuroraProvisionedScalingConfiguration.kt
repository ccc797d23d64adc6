package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Configuration settings for scaling Amazon Aurora provisioned database clusters within Region switch plans.
 */
public class AuroraProvisionedScalingConfiguration private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of an IAM role used for cross-account access to Aurora provisioned scaling resources.
     */
    public val crossAccountRole: String? = builder.crossAccountRole

    /**
     * The external ID used for cross-account access when scaling Aurora provisioned instances.
     */
    public val externalId: String? = builder.externalId

    /**
     * The identifier of the Amazon Aurora global database cluster.
     */
    public val globalClusterIdentifier: String = requireNotNull(builder.globalClusterIdentifier) { "A non-null value must be provided for globalClusterIdentifier" }

    /**
     * A map of Aurora provisioned instance ARNs used during scaling operations.
     */
    public val instanceArns: Map<String, String> = requireNotNull(builder.instanceArns) { "A non-null value must be provided for instanceArns" }

    /**
     * Maps AWS regions to their corresponding Amazon Aurora DB cluster ARNs for scaling operations.
     */
    public val regionDatabaseClusterArns: Map<String, String> = requireNotNull(builder.regionDatabaseClusterArns) { "A non-null value must be provided for regionDatabaseClusterArns" }

    /**
     * The timeout period in minutes for completing the instance scaling operation.
     */
    public val timeoutMinutes: Int = builder.timeoutMinutes

    public companion object {
        /**
         * Throws IllegalArgumentException unless the block sets globalClusterIdentifier,
         * instanceArns and regionDatabaseClusterArns; empty maps pass the check. timeoutMinutes is
         * 60 when not set.
         */
        public operator fun invoke(block: Builder.() -> Unit): AuroraProvisionedScalingConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AuroraProvisionedScalingConfiguration(")
        append("crossAccountRole=$crossAccountRole,")
        append("externalId=$externalId,")
        append("globalClusterIdentifier=$globalClusterIdentifier,")
        append("instanceArns=$instanceArns,")
        append("regionDatabaseClusterArns=$regionDatabaseClusterArns,")
        append("timeoutMinutes=$timeoutMinutes)")
    }

    /**
     * Covers the same six fields as equals, in declaration order; a null crossAccountRole or
     * externalId contributes 0, and the maps contribute their content-based hash codes.
     */
    override fun hashCode(): Int {
        var result = crossAccountRole?.hashCode() ?: 0
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + globalClusterIdentifier.hashCode()
        result = 31 * result + instanceArns.hashCode()
        result = 31 * result + regionDatabaseClusterArns.hashCode()
        // The non-null Int is added as its own hash; for example, a previous result of 2 and a
        // timeout of 60 give 31 * 2 + 60 = 122.
        result = 31 * result + timeoutMinutes
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AuroraProvisionedScalingConfiguration

        if (crossAccountRole != other.crossAccountRole) return false
        if (externalId != other.externalId) return false
        if (globalClusterIdentifier != other.globalClusterIdentifier) return false
        if (instanceArns != other.instanceArns) return false
        if (regionDatabaseClusterArns != other.regionDatabaseClusterArns) return false
        if (timeoutMinutes != other.timeoutMinutes) return false

        return true
    }

    /**
     * The builder starts with this instance's timeoutMinutes, not the default 60, so a copy keeps
     * the original timeout unless the block changes it.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): AuroraProvisionedScalingConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of an IAM role used for cross-account access to Aurora provisioned scaling resources.
         */
        public var crossAccountRole: String? = null

        /**
         * The external ID used for cross-account access when scaling Aurora provisioned instances.
         */
        public var externalId: String? = null

        /**
         * The identifier of the Amazon Aurora global database cluster.
         */
        public var globalClusterIdentifier: String? = null

        /**
         * A map of Aurora provisioned instance ARNs used during scaling operations.
         */
        public var instanceArns: Map<String, String>? = null

        /**
         * Maps AWS regions to their corresponding Amazon Aurora DB cluster ARNs for scaling operations.
         */
        public var regionDatabaseClusterArns: Map<String, String>? = null

        /**
         * The timeout period in minutes for completing the instance scaling operation.
         */
        public var timeoutMinutes: Int = 60

        @PublishedApi
        internal constructor()

        // Published so the inline copy() can call it; it transfers all six fields, including
        // timeoutMinutes, before the block runs.
        @PublishedApi
        internal constructor(x: AuroraProvisionedScalingConfiguration) : this() {
            this.crossAccountRole = x.crossAccountRole
            this.externalId = x.externalId
            this.globalClusterIdentifier = x.globalClusterIdentifier
            this.instanceArns = x.instanceArns
            this.regionDatabaseClusterArns = x.regionDatabaseClusterArns
            this.timeoutMinutes = x.timeoutMinutes
        }

        @PublishedApi
        internal fun build(): AuroraProvisionedScalingConfiguration = AuroraProvisionedScalingConfiguration(this)

        // Fills only the required fields, with an empty string for globalClusterIdentifier and
        // empty maps for the two ARN maps, so build() no longer throws. timeoutMinutes needs no
        // correction because it is a non-null Int that already defaults to 60.
        internal fun correctErrors(): Builder {
            if (globalClusterIdentifier == null) globalClusterIdentifier = ""
            if (instanceArns == null) instanceArns = emptyMap<String, String>()
            if (regionDatabaseClusterArns == null) regionDatabaseClusterArns = emptyMap<String, String>()
            return this
        }
    }
}
