/*
 * Describes a step that runs Lambda functions. A DSL block fills a mutable Builder, and the
 * private constructor copies its fields into read-only properties. Three fields are required:
 * build throws IllegalArgumentException if lambdas, regionToRun or retryIntervalMinutes is still
 * null. Calling correctErrors first fills those three, so build succeeds.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Configuration for a step that runs Lambda functions. */
public class CustomActionLambdaConfiguration private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the list was never
     * set.
     */
    public val lambdas: List<Lambdas> = requireNotNull(builder.lambdas) { "A non-null value must be provided for lambdas" }
    public val regionToRun: RegionToRunIn = requireNotNull(builder.regionToRun) { "A non-null value must be provided for regionToRun" }
    public val retryIntervalMinutes: Float = requireNotNull(builder.retryIntervalMinutes) { "A non-null value must be provided for retryIntervalMinutes" }
    public val timeoutMinutes: Int = builder.timeoutMinutes
    public val ungraceful: LambdaUngraceful? = builder.ungraceful

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CustomActionLambdaConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var lambdas: List<Lambdas>? = null
        public var regionToRun: RegionToRunIn? = null
        public var retryIntervalMinutes: Float? = null
        /**
         * Defaults to 60 when the block leaves it unset, so this field is never null.
         */
        public var timeoutMinutes: Int = 60
        public var ungraceful: LambdaUngraceful? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CustomActionLambdaConfiguration = CustomActionLambdaConfiguration(this)

        /**
         * Fills each unset required field: an empty list, SdkUnknown("no value provided") for the
         * Region, and 0f for the retry interval.
         */
        internal fun correctErrors(): Builder {
            if (lambdas == null) lambdas = emptyList()
            if (regionToRun == null) regionToRun = RegionToRunIn.SdkUnknown("no value provided")
            if (retryIntervalMinutes == null) retryIntervalMinutes = 0f
            return this
        }
    }
}
