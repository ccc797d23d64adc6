/*
 * Holds the target arn of a nested plan step, plus an optional cross-account role and external id,
 * built through the DSL invoke and a Builder. Only arn is required. build() throws
 * IllegalArgumentException if it is null, unless correctErrors() has first replaced it with an
 * empty string.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Configuration for a step that runs another Region switch plan. */
public class RegionSwitchPlanConfiguration private constructor(builder: Builder) {
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val crossAccountRole: String? = builder.crossAccountRole
    public val externalId: String? = builder.externalId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RegionSwitchPlanConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var crossAccountRole: String? = null
        public var externalId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RegionSwitchPlanConfiguration = RegionSwitchPlanConfiguration(this)

        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            return this
        }
    }
}
