package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * Configuration for creating cross-region RDS read replicas.
 * @param crossAccountRole The cross-account IAM role ARN used to create the cross-region replica.
 * @param dbInstanceArnMap The ARNs of the primary database and the cross-region replica.
 * @param externalId The external ID associated with the cross-account IAM role.
 * @param timeoutMinutes Specifies how long an execution of the automation workflow takes to complete.
 */
public class RdsCreateCrossRegionReplicaConfiguration private constructor(builder: Builder) {
    /**
     * The cross-account IAM role ARN used to create the cross-region replica.
     */
    public val crossAccountRole: String? = builder.crossAccountRole

    /**
     * The ARNs of the primary database and the cross-region replica.
     */
    public val dbInstanceArnMap: kotlin.collections.Map<String, String> = requireNotNull(builder.dbInstanceArnMap) { "A non-null value must be provided for dbInstanceArnMap" }

    /**
     * The external ID associated with the cross-account IAM role.
     */
    public val externalId: String? = builder.externalId

    /**
     * Specifies how long an execution of the automation workflow takes to complete.
     */
    public val timeoutMinutes: kotlin.Int = builder.timeoutMinutes

    public companion object {
        /**
         * Runs the block on a fresh builder and then builds. Building fails with
         * IllegalArgumentException unless the block sets dbInstanceArnMap, while timeoutMinutes
         * falls back to 60.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.RdsCreateCrossRegionReplicaConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RdsCreateCrossRegionReplicaConfiguration(")
        append("crossAccountRole=$crossAccountRole,")
        append("dbInstanceArnMap=$dbInstanceArnMap,")
        append("externalId=$externalId,")
        append("timeoutMinutes=$timeoutMinutes")
        append(")")
    }

    /**
     * Combines the same four fields that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): kotlin.Int {
        var result = crossAccountRole?.hashCode() ?: 0
        result = 31 * result + (dbInstanceArnMap.hashCode())
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + (timeoutMinutes.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RdsCreateCrossRegionReplicaConfiguration

        if (crossAccountRole != other.crossAccountRole) return false
        if (dbInstanceArnMap != other.dbInstanceArnMap) return false
        if (externalId != other.externalId) return false
        if (timeoutMinutes != other.timeoutMinutes) return false

        return true
    }

    /**
     * Starts from this instance's values, so the required map is already set and the block only
     * changes what differs. An empty block yields an equal instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.RdsCreateCrossRegionReplicaConfiguration = Builder(this).apply(block).build()

    /**
     * DSL builder for [aws.sdk.kotlin.services.arcregionswitch.model.RdsCreateCrossRegionReplicaConfiguration]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The cross-account IAM role ARN used to create the cross-region replica.
         */
        public var crossAccountRole: kotlin.String? = null

        /**
         * The ARNs of the primary database and the cross-region replica.
         */
        public var dbInstanceArnMap: kotlin.collections.Map<String, String>? = null

        /**
         * The external ID associated with the cross-account IAM role.
         */
        public var externalId: kotlin.String? = null

        /**
         * Specifies how long an execution of the automation workflow takes to complete.
         */
        public var timeoutMinutes: kotlin.Int = 60

        // Published because the public inline copy is expanded in callers' code and must still
        // reach these internal members.
        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.RdsCreateCrossRegionReplicaConfiguration) : this() {
            this.crossAccountRole = x.crossAccountRole
            this.dbInstanceArnMap = x.dbInstanceArnMap
            this.externalId = x.externalId
            this.timeoutMinutes = x.timeoutMinutes
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.RdsCreateCrossRegionReplicaConfiguration = RdsCreateCrossRegionReplicaConfiguration(this)

        // Replaces a missing dbInstanceArnMap with an empty map so that build no longer fails on
        // it. The other fields stay as they are, since null and 60 are already acceptable.
        internal fun correctErrors(): Builder {
            if (dbInstanceArnMap == null) dbInstanceArnMap = emptyMap<String, String>()
            return this
        }
    }
}
