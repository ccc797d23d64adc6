/*
 * Wraps the single required behavior for the ungraceful case of a Lambda event source mapping
 * step; build throws IllegalArgumentException through requireNotNull if behavior is null.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Ungraceful behavior of a Lambda event source mapping step. */
public class LambdaEventSourceMappingUngraceful private constructor(builder: Builder) {
    public val behavior: LambdaEventSourceMappingUngracefulBehavior = requireNotNull(builder.behavior) { "A non-null value must be provided for behavior" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): LambdaEventSourceMappingUngraceful = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var behavior: LambdaEventSourceMappingUngracefulBehavior? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaEventSourceMappingUngraceful = LambdaEventSourceMappingUngraceful(this)

        internal fun correctErrors(): Builder {
            // The fallback is an SdkUnknown whose value is "no value provided", not the Skip
            // member, so it cannot be mistaken for a chosen behavior.
            if (behavior == null) behavior = LambdaEventSourceMappingUngracefulBehavior.SdkUnknown("no value provided")
            return this
        }
    }
}
