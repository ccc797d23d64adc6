package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * Configuration for promoting an RDS read replica.
 * @param crossAccountRole The cross-account IAM role ARN.
 * @param dbInstanceArnMap The old/new ARN key/value pairs of the database instances.
 * @param externalId The external ID associated with the cross-account IAM role.
 * @param timeoutMinutes Specifies how long an execution of the automation workflow takes to complete.
 */
public class RdsPromoteReadReplicaConfiguration private constructor(builder: Builder) {
    /**
     * The cross-account IAM role ARN.
     */
    public val crossAccountRole: String? = builder.crossAccountRole

    /**
     * The old/new ARN key/value pairs of the database instances.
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
         * Building fails with IllegalArgumentException when the block leaves dbInstanceArnMap
         * unset. The timeoutMinutes field needs no setting and stays 60.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.RdsPromoteReadReplicaConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RdsPromoteReadReplicaConfiguration(")
        append("crossAccountRole=$crossAccountRole,")
        append("dbInstanceArnMap=$dbInstanceArnMap,")
        append("externalId=$externalId,")
        append("timeoutMinutes=$timeoutMinutes")
        append(")")
    }

    /**
     * Uses exactly the fields equals compares, keeping hashCode consistent with equals.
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
        // Compares runtime classes, so only another RdsPromoteReadReplicaConfiguration can be
        // equal.
        if (other == null || this::class != other::class) return false

        other as RdsPromoteReadReplicaConfiguration

        if (crossAccountRole != other.crossAccountRole) return false
        if (dbInstanceArnMap != other.dbInstanceArnMap) return false
        if (externalId != other.externalId) return false
        if (timeoutMinutes != other.timeoutMinutes) return false

        return true
    }

    /**
     * Seeds the builder from this instance, so the required map is already present. With the
     * default empty block the result equals this instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.RdsPromoteReadReplicaConfiguration = Builder(this).apply(block).build()

    /**
     * DSL builder for [aws.sdk.kotlin.services.arcregionswitch.model.RdsPromoteReadReplicaConfiguration]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The cross-account IAM role ARN.
         */
        public var crossAccountRole: kotlin.String? = null

        /**
         * The old/new ARN key/value pairs of the database instances.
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

        // Published because the public inline copy is expanded at call sites and must reach these
        // internal members.
        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.RdsPromoteReadReplicaConfiguration) : this() {
            this.crossAccountRole = x.crossAccountRole
            this.dbInstanceArnMap = x.dbInstanceArnMap
            this.externalId = x.externalId
            this.timeoutMinutes = x.timeoutMinutes
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.RdsPromoteReadReplicaConfiguration = RdsPromoteReadReplicaConfiguration(this)

        // Swaps a null dbInstanceArnMap for an empty one, which lets build succeed. An empty map
        // is accepted because only null is rejected.
        internal fun correctErrors(): Builder {
            if (dbInstanceArnMap == null) dbInstanceArnMap = emptyMap<String, String>()
            return this
        }
    }
}
