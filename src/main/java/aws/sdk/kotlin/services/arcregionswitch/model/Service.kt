package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * Immutable value holding four optional strings copied from a Builder at construction. Later
 * changes to that builder do not affect it.
 */
public class Service private constructor(builder: Builder) {
    /**
     * The ARN of the Amazon ECS cluster that contains the service. This identifies where your containerized application is deployed.
     */
    public val clusterArn: kotlin.String? = builder.clusterArn

    /**
     * The name of an IAM role that can be assumed for cross-account access to the target AWS account. This role is required when the resources are in a different AWS account than the one executing the ARC Region switch.
     */
    public val crossAccountRole: kotlin.String? = builder.crossAccountRole

    /**
     * The external ID to use when assuming the cross-account role. This provides additional security for cross-account access by ensuring the role can only be assumed by authorized entities.
     */
    public val externalId: kotlin.String? = builder.externalId

    /**
     * The ARN of the specific Amazon ECS service to be failed over. This identifies the exact service to be managed during the Region switch.
     */
    public val serviceArn: kotlin.String? = builder.serviceArn

    public companion object {
        /**
         * Lets callers write Service { clusterArn = ... }. Every field not set in the block stays
         * null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.Service = Builder().apply(block).build()
    }

    /**
     * Fields appear in declaration order, separated by commas, and a null field prints as "null",
     * e.g. Service(clusterArn=null,crossAccountRole=null,externalId=null,serviceArn=null).
     */
    override fun toString(): kotlin.String = buildString {
        append("Service(")
        append("clusterArn=$clusterArn,")
        append("crossAccountRole=$crossAccountRole,")
        append("externalId=$externalId,")
        append("serviceArn=$serviceArn")
        append(")")
    }

    /**
     * Must hash exactly the fields equals compares. Null adds 0, so with only serviceArn set the
     * result is its hash alone. clusterArn alone gives its hash times 29791 (31 cubed), wrapping
     * silently on Int overflow.
     */
    override fun hashCode(): kotlin.Int {
        var result = clusterArn?.hashCode() ?: 0
        result = 31 * result + (crossAccountRole?.hashCode() ?: 0)
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + (serviceArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Also rejects null, because other?.javaClass is then null and cannot match.
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.arcregionswitch.model.Service

        if (clusterArn != other.clusterArn) return false
        if (crossAccountRole != other.crossAccountRole) return false
        if (externalId != other.externalId) return false
        if (serviceArn != other.serviceArn) return false

        return true
    }

    /**
     * Create a new [Service] builder initialized with all the properties of this [Service] instance.
     * @param block A lambda with a [Service.Builder] as receiver that is used to configure the new [Service]
     * @return A new [Service] instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.Service = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ARN of the Amazon ECS cluster that contains the service. This identifies where your containerized application is deployed.
         */
        public var clusterArn: kotlin.String? = null

        /**
         * The name of an IAM role that can be assumed for cross-account access to the target AWS account. This role is required when the resources are in a different AWS account than the one executing the ARC Region switch.
         */
        public var crossAccountRole: kotlin.String? = null

        /**
         * The external ID to use when assuming the cross-account role. This provides additional security for cross-account access by ensuring the role can only be assumed by authorized entities.
         */
        public var externalId: kotlin.String? = null

        /**
         * The ARN of the specific Amazon ECS service to be failed over. This identifies the exact service to be managed during the Region switch.
         */
        public var serviceArn: kotlin.String? = null

        public constructor()

        // Internal but published so the public inline copy can call it from caller code. It copies
        // every field, so copy with an empty block yields an equal value.
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.Service) : this() {
            this.clusterArn = x.clusterArn
            this.crossAccountRole = x.crossAccountRole
            this.externalId = x.externalId
            this.serviceArn = x.serviceArn
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.Service = aws.sdk.kotlin.services.arcregionswitch.model.Service(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
