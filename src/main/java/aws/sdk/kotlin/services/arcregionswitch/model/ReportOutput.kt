/*
 * Describes the result of writing one report: an S3 object key, or an error code and message. All
 * three fields are optional, and nothing here requires that only one side is set. Any combination
 * builds, including all three null.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Where a generated report went, or why it could not be written. */
public class ReportOutput private constructor(builder: Builder) {
    public val errorCode: FailedReportErrorCode? = builder.errorCode
    public val errorMessage: String? = builder.errorMessage
    public val s3ObjectKey: String? = builder.s3ObjectKey

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ReportOutput = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var errorCode: FailedReportErrorCode? = null
        public var errorMessage: String? = null
        public var s3ObjectKey: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReportOutput = ReportOutput(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
