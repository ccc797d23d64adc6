/*
 * Turns a health check status string into one of three fixed cases, and keeps any other string in
 * SdkUnknown so it is not lost. fromValue parses the string, value gives it back, and values lists
 * only the three named cases.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * The status for the Route 53 health check.
 */
public sealed class Route53HealthCheckStatus {
    public abstract val value: kotlin.String

    public object Healthy : Route53HealthCheckStatus() {
        override val value: kotlin.String
            get() = "healthy"

        override fun toString(): kotlin.String = "Healthy"
    }

    public object Unhealthy : Route53HealthCheckStatus() {
        override val value: kotlin.String
            get() = "unhealthy"

        override fun toString(): kotlin.String = "Unhealthy"
    }

    public object Unknown : Route53HealthCheckStatus() {
        override val value: kotlin.String
            get() = "unknown"

        override fun toString(): kotlin.String = "Unknown"
    }

    /**
     * As a data class, two SdkUnknown instances holding the same string compare equal.
     */
    public data class SdkUnknown(override val `value`: kotlin.String) : Route53HealthCheckStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "Healthy" yields SdkUnknown("Healthy"), not
         * Healthy.
         */
        public fun fromValue(`value`: kotlin.String): Route53HealthCheckStatus = when (value) {
            "unhealthy" -> Unhealthy
            "unknown" -> Unknown
            "healthy" -> Healthy
            else -> SdkUnknown(value)
        }

        public fun values(): List<Route53HealthCheckStatus> = values

        /**
         * The list is built on first access and never contains an SdkUnknown.
         */
        private val values: List<Route53HealthCheckStatus> by lazy {
            listOf(Healthy, Unhealthy, Unknown)
        }
    }
}
