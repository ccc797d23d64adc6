/*
 * Pairs an optional record set identifier with an optional Region, built through the DSL invoke
 * and Builder. Neither field is required, so build() never fails on unset input, and
 * correctErrors() returns the builder as it is.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A Route 53 record set used by a health check step. */
public class Route53ResourceRecordSet private constructor(builder: Builder) {
    public val recordSetIdentifier: String? = builder.recordSetIdentifier
    public val region: String? = builder.region

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Route53ResourceRecordSet = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var recordSetIdentifier: String? = null
        public var region: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Route53ResourceRecordSet = Route53ResourceRecordSet(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
