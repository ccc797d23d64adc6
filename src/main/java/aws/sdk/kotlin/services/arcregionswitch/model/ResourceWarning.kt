/*
 * Records one warning about a plan's resources. It has optional location fields (resourceArn,
 * stepName, workflow) and four required ones: version, warningMessage, warningStatus and
 * warningUpdatedTime. Values flow from the DSL block into the Builder, and build() copies them. It
 * throws IllegalArgumentException through requireNotNull for the first required field that is
 * still null. correctErrors() fills all four with placeholders beforehand so that the build
 * succeeds.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** A warning found when a plan's resources were evaluated. */
public class ResourceWarning private constructor(builder: Builder) {
    public val resourceArn: String? = builder.resourceArn
    public val stepName: String? = builder.stepName
    public val version: String = requireNotNull(builder.version) { "A non-null value must be provided for version" }
    public val warningMessage: String = requireNotNull(builder.warningMessage) { "A non-null value must be provided for warningMessage" }
    public val warningStatus: ResourceWarningStatus = requireNotNull(builder.warningStatus) { "A non-null value must be provided for warningStatus" }
    public val warningUpdatedTime: Instant = requireNotNull(builder.warningUpdatedTime) { "A non-null value must be provided for warningUpdatedTime" }
    public val workflow: MinimalWorkflow? = builder.workflow

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ResourceWarning = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var resourceArn: String? = null
        public var stepName: String? = null
        public var version: String? = null
        public var warningMessage: String? = null
        public var warningStatus: ResourceWarningStatus? = null
        public var warningUpdatedTime: Instant? = null
        public var workflow: MinimalWorkflow? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceWarning = ResourceWarning(this)

        internal fun correctErrors(): Builder {
            if (version == null) version = ""
            if (warningMessage == null) warningMessage = ""
            // An absent status becomes SdkUnknown("no value provided"), which is neither Active
            // nor Resolved.
            if (warningStatus == null) warningStatus = ResourceWarningStatus.SdkUnknown("no value provided")
            // Instant.fromEpochSeconds(0) is the Unix epoch itself, zero seconds, so an unset time
            // reads as that instant rather than as null.
            if (warningUpdatedTime == null) warningUpdatedTime = Instant.fromEpochSeconds(0)
            return this
        }
    }
}
