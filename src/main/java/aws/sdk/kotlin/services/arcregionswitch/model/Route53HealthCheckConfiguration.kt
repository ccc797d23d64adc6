package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * A step to check the health of Route 53 DNS records that you've configured using Amazon Application Recovery Controller
 * (ARC),
 * and create an ARC routing control for a cluster for each Region.
 */
public class Route53HealthCheckConfiguration private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the role to assume in another Amazon Web Services account.
     */
    public val crossAccountRole: kotlin.String? = builder.crossAccountRole

    /**
     * A unique identifier for cross-account role assumption. This value, provided by the account owner, must be supplied by
     * Service to establish trust between accounts.
     */
    public val externalId: kotlin.String? = builder.externalId

    /**
     * The hosted zone ID for the Route 53 health check.
     */
    public val hostedZoneId: kotlin.String = requireNotNull(builder.hostedZoneId) { "A non-null value must be provided for hostedZoneId" }

    /**
     * The name that's used for the Route 53 health check record set.
     */
    public val recordName: kotlin.String = requireNotNull(builder.recordName) { "A non-null value must be provided for recordName" }

    /**
     * The Route 53 record sets for the health check configuration, which includes information about the Amazon Web Services
     * Regions that the Route 53 DNS records for the application use.
     */
    public val recordSets: List<Route53ResourceRecordSet>? = builder.recordSets

    /**
     * An integer that represents how many minutes that you want to wait for Route 53 health checks to change their status,
     * to ensure that Service doesn't proceed before the Route 53 DNS records are updated.
     * 
     * Default value: `60`
     */
    public val timeoutMinutes: kotlin.Int = builder.timeoutMinutes

    public companion object {
        /**
         * Builds a [Route53HealthCheckConfiguration].
         *
         * @param block A builder for [Route53HealthCheckConfiguration]
         * @return An instance of [Route53HealthCheckConfiguration].
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Route53HealthCheckConfiguration {
            return Builder().apply(block).build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("Route53HealthCheckConfiguration(")
        append("crossAccountRole=$crossAccountRole,")
        append("externalId=$externalId,")
        append("hostedZoneId=$hostedZoneId,")
        append("recordName=$recordName,")
        append("recordSets=$recordSets,")
        append("timeoutMinutes=$timeoutMinutes")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // crossAccountRole and externalId are nullable; calling hashCode on null yields 0.
        var result = crossAccountRole.hashCode()
        result = 31 * result + (externalId.hashCode())
        result = 31 * result + (hostedZoneId.hashCode())
        result = 31 * result + (recordName.hashCode())
        // The list hash is derived element by element, so the same record sets in another order
        // give a different hash; a null list gives 0.
        result = 31 * result + (recordSets.hashCode())
        // The Int is added directly, e.g. a timeout of 60 adds 60 after the previous result is
        // multiplied by 31.
        result = 31 * result + (timeoutMinutes)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Route53HealthCheckConfiguration

        if (crossAccountRole != other.crossAccountRole) return false
        if (externalId != other.externalId) return false
        if (hostedZoneId != other.hostedZoneId) return false
        if (recordName != other.recordName) return false
        // List equality compares elements in order, so reordered record sets make two
        // configurations unequal.
        if (recordSets != other.recordSets) return false
        if (timeoutMinutes != other.timeoutMinutes) return false

        return true
    }

    @OptIn(ExperimentalContracts::class)
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Route53HealthCheckConfiguration {
        contract { callsInPlace(block, InvocationKind.EXACTLY_ONCE) }
        // Starts from every current value, including a timeoutMinutes other than 60, so the block
        // only overrides what it sets.
        return Builder(this).apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the role to assume in another Amazon Web Services account.
         */
        public var crossAccountRole: kotlin.String? = null

        /**
         * A unique identifier for cross-account role assumption. This value, provided by the account owner, must be supplied by
         * Service to establish trust between accounts.
         */
        public var externalId: kotlin.String? = null

        /**
         * The hosted zone ID for the Route 53 health check.
         */
        public var hostedZoneId: kotlin.String? = null

        /**
         * The name that's used for the Route 53 health check record set.
         */
        public var recordName: kotlin.String? = null

        /**
         * The Route 53 record sets for the health check configuration, which includes information about the Amazon Web Services
         * Regions that the Route 53 DNS records for the application use.
         */
        public var recordSets: List<Route53ResourceRecordSet>? = null

        /**
         * An integer that represents how many minutes that you want to wait for Route 53 health checks to change their status,
         * to ensure that Service doesn't proceed before the Route 53 DNS records are updated.
         * 
         * Default value: `60`
         */
        public var timeoutMinutes: kotlin.Int = 60

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Route53HealthCheckConfiguration) : this() {
            this.crossAccountRole = x.crossAccountRole
            this.externalId = x.externalId
            this.hostedZoneId = x.hostedZoneId
            this.recordName = x.recordName
            // The builder holds this instance's own list object; no new list is made here.
            this.recordSets = x.recordSets
            this.timeoutMinutes = x.timeoutMinutes
        }

        /**
         * Throws IllegalArgumentException if hostedZoneId or recordName is null; timeoutMinutes
         * needs no check because the builder starts it at 60.
         */
        @PublishedApi
        internal fun build(): Route53HealthCheckConfiguration = Route53HealthCheckConfiguration(this)

        /**
         * Only hostedZoneId and recordName need filling: timeoutMinutes is a non-null Int that
         * already defaults to 60, and the other fields are nullable.
         */
        internal fun correctErrors(): Builder {
            if (hostedZoneId == null) hostedZoneId = ""
            if (recordName == null) recordName = ""
            return this
        }
    }
}
