/*
 * Holds a report produced for a plan execution, namely when it was generated and its output, both
 * optional, and is built through a DSL block passed to the companion invoke.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** A report generated for a plan execution. */
public class GeneratedReport private constructor(builder: Builder) {
    public val reportGenerationTime: Instant? = builder.reportGenerationTime
    public val reportOutput: ReportOutput? = builder.reportOutput

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GeneratedReport = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var reportGenerationTime: Instant? = null
        public var reportOutput: ReportOutput? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GeneratedReport = GeneratedReport(this)

        /**
         * Returns the builder unchanged, because neither field is required and build has no null
         * check to satisfy.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
