/*
 * Holds one execution summary as an immutable object made only through its Builder, either by the
 * companion invoke DSL or by internal build calls. Seven fields are required: requireNotNull makes
 * construction throw IllegalArgumentException when any of them is null, while the other six may
 * stay null. correctErrors fills each required field that is still null with a placeholder, so a
 * partly filled builder can still be built.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** A summary of a plan execution. */
public class AbbreviatedExecution private constructor(builder: Builder) {
    public val actualRecoveryTime: String? = builder.actualRecoveryTime
    public val comment: String? = builder.comment
    public val endTime: Instant? = builder.endTime
    /**
     * Checks run in declaration order, so with both executionAction and startTime missing, the
     * error names executionAction.
     */
    public val executionAction: ExecutionAction = requireNotNull(builder.executionAction) { "A non-null value must be provided for executionAction" }
    public val executionId: String = requireNotNull(builder.executionId) { "A non-null value must be provided for executionId" }
    public val executionRegion: String = requireNotNull(builder.executionRegion) { "A non-null value must be provided for executionRegion" }
    public val executionState: ExecutionState = requireNotNull(builder.executionState) { "A non-null value must be provided for executionState" }
    public val mode: ExecutionMode = requireNotNull(builder.mode) { "A non-null value must be provided for mode" }
    public val planArn: String = requireNotNull(builder.planArn) { "A non-null value must be provided for planArn" }
    public val recoveryExecutionId: String? = builder.recoveryExecutionId
    public val startTime: Instant = requireNotNull(builder.startTime) { "A non-null value must be provided for startTime" }
    public val updatedAt: Instant? = builder.updatedAt
    public val version: String? = builder.version

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AbbreviatedExecution = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var actualRecoveryTime: String? = null
        public var comment: String? = null
        public var endTime: Instant? = null
        public var executionAction: ExecutionAction? = null
        public var executionId: String? = null
        public var executionRegion: String? = null
        public var executionState: ExecutionState? = null
        public var mode: ExecutionMode? = null
        public var planArn: String? = null
        public var recoveryExecutionId: String? = null
        public var startTime: Instant? = null
        public var updatedAt: Instant? = null
        public var version: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AbbreviatedExecution = AbbreviatedExecution(this)

        /**
         * Touches only fields that are still null, so values already set survive. Enum fields get
         * SdkUnknown with a fixed text, strings become empty, and startTime becomes the epoch
         * instant. A second call changes nothing, and the same builder is returned for chaining
         * into build.
         */
        internal fun correctErrors(): Builder {
            if (executionAction == null) executionAction = ExecutionAction.SdkUnknown("no value provided")
            if (executionId == null) executionId = ""
            if (executionRegion == null) executionRegion = ""
            if (executionState == null) executionState = ExecutionState.SdkUnknown("no value provided")
            if (mode == null) mode = ExecutionMode.SdkUnknown("no value provided")
            if (planArn == null) planArn = ""
            if (startTime == null) startTime = Instant.fromEpochSeconds(0)
            return this
        }
    }
}
