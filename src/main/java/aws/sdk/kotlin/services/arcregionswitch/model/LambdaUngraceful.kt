/*
 * Wraps the required ungraceful behavior of a custom action Lambda step, enforced non-null by
 * requireNotNull in build; it mirrors LambdaEventSourceMappingUngraceful but uses
 * LambdaUngracefulBehavior.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Ungraceful behavior of a custom action Lambda step. */
public class LambdaUngraceful private constructor(builder: Builder) {
    public val behavior: LambdaUngracefulBehavior = requireNotNull(builder.behavior) { "A non-null value must be provided for behavior" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): LambdaUngraceful = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var behavior: LambdaUngracefulBehavior? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaUngraceful = LambdaUngraceful(this)

        internal fun correctErrors(): Builder {
            // Falls back to SdkUnknown("no value provided") so that build does not throw when no
            // behavior was set.
            if (behavior == null) behavior = LambdaUngracefulBehavior.SdkUnknown("no value provided")
            return this
        }
    }
}
