/*
 * Converts failed-report error-code strings to and from three singleton variants. Any other string
 * falls back to SdkUnknown, so unrecognized codes are kept rather than rejected. values() lists
 * the three named codes.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * The error code for a failed report.
 */
sealed class FailedReportErrorCode {
    abstract val value: kotlin.String

    object ConfigurationError : FailedReportErrorCode() {
        override val value: kotlin.String 
            get() = "configurationError" 

        override fun toString(): kotlin.String = "ConfigurationError"
    }

    object InsufficientPermissions : FailedReportErrorCode() {
        override val value: kotlin.String 
            get() = "insufficientPermissions" 

        override fun toString(): kotlin.String = "InsufficientPermissions"
    }

    object InvalidResource : FailedReportErrorCode() {
        override val value: kotlin.String 
            get() = "invalidResource" 

        override fun toString(): kotlin.String = "InvalidResource"
    }

    /**
     * Holds the unmatched string as it was received, so value returns exactly what fromValue got.
     * Its toString wraps that string, as in "SdkUnknown(timeout)".
     */
    data class SdkUnknown(override val value: kotlin.String) : FailedReportErrorCode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "ConfigurationError" does not match
         * "configurationError" and becomes SdkUnknown("ConfigurationError").
         */
        fun fromValue(value: kotlin.String): FailedReportErrorCode = when (value) {
            "configurationError" -> ConfigurationError
            "insufficientPermissions" -> InsufficientPermissions
            "invalidResource" -> InvalidResource
            else -> SdkUnknown(value)
        }

        /**
         * Return a list of all known variants of this class.
         */
        fun values(): List<FailedReportErrorCode> = values

        /**
         * Built lazily once; SdkUnknown is never included.
         */
        private val values: List<FailedReportErrorCode> by lazy {
            listOf<FailedReportErrorCode>(
                 ConfigurationError,
                 InsufficientPermissions,
                 InvalidResource,
            )
        }
    }
}
