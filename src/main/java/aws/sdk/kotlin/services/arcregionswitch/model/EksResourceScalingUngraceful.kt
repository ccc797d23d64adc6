/*
 * Holds the minimum success percentage for an ungraceful EKS resource scaling step. build throws
 * IllegalArgumentException when the percentage is null, unless correctErrors has set it to 0
 * first.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Ungraceful settings for an EKS resource scaling step. */
public class EksResourceScalingUngraceful private constructor(builder: Builder) {
    public val minimumSuccessPercentage: Int = requireNotNull(builder.minimumSuccessPercentage) { "A non-null value must be provided for minimumSuccessPercentage" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EksResourceScalingUngraceful = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var minimumSuccessPercentage: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EksResourceScalingUngraceful = EksResourceScalingUngraceful(this)

        internal fun correctErrors(): Builder {
            // Zero lets the requireNotNull check in build pass when the value is missing.
            if (minimumSuccessPercentage == null) minimumSuccessPercentage = 0
            return this
        }
    }
}
