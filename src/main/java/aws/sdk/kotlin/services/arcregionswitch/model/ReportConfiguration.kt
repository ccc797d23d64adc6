/*
 * Wraps an optional list of report output destinations, created through the DSL invoke and
 * Builder. No field is required, so build() cannot fail on unset values, and correctErrors()
 * returns the builder untouched.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The report outputs configured for a plan. */
public class ReportConfiguration private constructor(builder: Builder) {
    public val reportOutput: List<ReportOutputConfiguration>? = builder.reportOutput

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ReportConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var reportOutput: List<ReportOutputConfiguration>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReportConfiguration = ReportConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
