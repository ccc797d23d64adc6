/*
 * Names an S3 destination for reports, built through the DSL invoke and Builder. bucketPath is
 * required and bucketOwner is optional, and build() throws IllegalArgumentException when
 * bucketPath is null.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** An S3 destination for plan execution reports. */
public class ReportOutputConfiguration private constructor(builder: Builder) {
    public val bucketOwner: String? = builder.bucketOwner
    public val bucketPath: String = requireNotNull(builder.bucketPath) { "A non-null value must be provided for bucketPath" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ReportOutputConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var bucketOwner: String? = null
        public var bucketPath: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReportOutputConfiguration = ReportOutputConfiguration(this)

        internal fun correctErrors(): Builder {
            // Fills an unset bucketPath with an empty string so that build() succeeds; a path that
            // is already set is kept.
            if (bucketPath == null) bucketPath = ""
            return this
        }
    }
}
