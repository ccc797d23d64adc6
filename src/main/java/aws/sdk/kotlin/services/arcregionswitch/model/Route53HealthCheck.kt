package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * Information about an Route 53 health check.
 */
public class Route53HealthCheck private constructor(builder: Builder) {
    /**
     * The health check ID for the hosted zone where the DNS record is being updated.
     */
    public val healthCheckId: kotlin.String? = builder.healthCheckId

    /**
     * The hosted zone ID for the Route 53 health check.
     */
    public val hostedZoneId: kotlin.String = requireNotNull(builder.hostedZoneId) { "A non-null value must be provided for hostedZoneId" }

    /**
     * The name that's used for the Route 53 health check record set.
     */
    public val recordName: kotlin.String = requireNotNull(builder.recordName) { "A non-null value must be provided for recordName" }

    /**
     * The Amazon Web Services Region that the health check is configured in.
     */
    public val region: kotlin.String = requireNotNull(builder.region) { "A non-null value must be provided for region" }

    /**
     * The configured status of the health check.
     */
    public val status: Route53HealthCheckStatus? = builder.status

    public companion object {
        /**
         * Builds a [Route53HealthCheck].
         *
         * @param block A builder for [Route53HealthCheck]
         * @return An instance of [Route53HealthCheck].
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Route53HealthCheck {
            return Builder().apply(block).build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("Route53HealthCheck(")
        append("healthCheckId=$healthCheckId,")
        append("hostedZoneId=$hostedZoneId,")
        append("recordName=$recordName,")
        append("region=$region,")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Calling hashCode on a nullable String yields 0 for null, so an absent healthCheckId
        // hashes without error.
        var result = healthCheckId.hashCode()
        result = 31 * result + (hostedZoneId.hashCode())
        result = 31 * result + (recordName.hashCode())
        result = 31 * result + (region.hashCode())
        // A null status contributes 0, the same as a null healthCheckId above.
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, not merely be related.
        if (other == null || this::class != other::class) return false

        other as Route53HealthCheck

        if (healthCheckId != other.healthCheckId) return false
        if (hostedZoneId != other.hostedZoneId) return false
        if (recordName != other.recordName) return false
        if (region != other.region) return false
        if (status != other.status) return false

        return true
    }

    @OptIn(ExperimentalContracts::class)
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Route53HealthCheck {
        contract { callsInPlace(block, InvocationKind.EXACTLY_ONCE) }
        // The builder starts from this instance's values, so the block only sets what changes;
        // build() re-runs the null checks, so setting a required field to null throws
        // IllegalArgumentException.
        return Builder(this).apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The health check ID for the hosted zone where the DNS record is being updated.
         */
        public var healthCheckId: kotlin.String? = null

        /**
         * The hosted zone ID for the Route 53 health check.
         */
        public var hostedZoneId: kotlin.String? = null

        /**
         * The name that's used for the Route 53 health check record set.
         */
        public var recordName: kotlin.String? = null

        /**
         * The Amazon Web Services Region that the health check is configured in.
         */
        public var region: kotlin.String? = null

        /**
         * The configured status of the health check.
         */
        public var status: Route53HealthCheckStatus? = null

        @PublishedApi
        internal constructor()

        /**
         * The public inline copy() calls this, hence PublishedApi on an internal constructor.
         */
        @PublishedApi
        internal constructor(x: Route53HealthCheck) : this() {
            this.healthCheckId = x.healthCheckId
            this.hostedZoneId = x.hostedZoneId
            this.recordName = x.recordName
            this.region = x.region
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): Route53HealthCheck = Route53HealthCheck(this)

        /**
         * Fills each required field that is still null with an empty string so build() passes its
         * requireNotNull checks; healthCheckId and status are optional and stay null.
         */
        internal fun correctErrors(): Builder {
            if (hostedZoneId == null) hostedZoneId = ""
            if (recordName == null) recordName = ""
            if (region == null) region = ""
            return this
        }
    }
}
