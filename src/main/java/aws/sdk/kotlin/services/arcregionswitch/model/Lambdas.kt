/*
 * Identifies a Lambda function for a custom action step by ARN, with an optional cross-account
 * role and external ID; all three fields are nullable and are copied from the builder as-is.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A Lambda function that a custom action step runs. */
public class Lambdas private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val crossAccountRole: String? = builder.crossAccountRole
    public val externalId: String? = builder.externalId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Lambdas = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var crossAccountRole: String? = null
        public var externalId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Lambdas = Lambdas(this)

        /**
         * Returns the builder unchanged, since no field is required.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
