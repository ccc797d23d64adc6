package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * Immutable result of one plan-execution lookup. executionAction, executionId, executionRegion,
 * executionState, mode, planArn and startTime are required: construction throws
 * IllegalArgumentException if any is still null in the builder. Every other field may be null.
 */
class GetPlanExecutionResponse private constructor(builder: Builder) {
    /**
     * The actual time it took to recover.
     */
    val actualRecoveryTime: kotlin.String? = builder.actualRecoveryTime
    /**
     * An optional comment about the plan.
     */
    val comment: kotlin.String? = builder.comment
    /**
     * The time that the plan execution was completed.
     */
    val endTime: aws.smithy.kotlin.runtime.time.Instant? = builder.endTime
    /**
     * The action specified in the recovery plan.
     */
    val executionAction: aws.sdk.kotlin.services.arcregionswitch.model.ExecutionAction = requireNotNull(builder.executionAction) { "A non-null value must be provided for executionAction" }
    /**
     * The execution Id of the recovery plan.
     */
    val executionId: kotlin.String = requireNotNull(builder.executionId) { "A non-null value must be provided for executionId" }
    /**
     * The Region where the plan was run.
     */
    val executionRegion: kotlin.String = requireNotNull(builder.executionRegion) { "A non-null value must be provided for executionRegion" }
    /**
     * The state of the recovery plan.
     */
    val executionState: aws.sdk.kotlin.services.arcregionswitch.model.ExecutionState = requireNotNull(builder.executionState) { "A non-null value must be provided for executionState" }
    /**
     * The list of generated reports that captures a summary of the execution.
     */
    val generatedReportDetails: List<aws.sdk.kotlin.services.arcregionswitch.model.GeneratedReport>? = builder.generatedReportDetails
    /**
     * The mode of the plan execution.
     */
    val mode: aws.sdk.kotlin.services.arcregionswitch.model.ExecutionMode = requireNotNull(builder.mode) { "A non-null value must be provided for mode" }
    /**
     * Indicates the next page of results.
     */
    val nextToken: kotlin.String? = builder.nextToken
    /**
     * The ARC Region switch plan.
     */
    val plan: aws.sdk.kotlin.services.arcregionswitch.model.Plan? = builder.plan
    /**
     * The Amazon Resource Name (ARN) of the ARC Region switch plan.
     */
    val planArn: kotlin.String = requireNotNull(builder.planArn) { "A non-null value must be provided for planArn" }
    /**
     * The recovery execution Id.
     */
    val recoveryExecutionId: kotlin.String? = builder.recoveryExecutionId
    /**
     * The execution's start time.
     */
    val startTime: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.startTime) { "A non-null value must be provided for startTime" }
    /**
     * Information about the step states in the plan execution.
     */
    val stepStates: List<aws.sdk.kotlin.services.arcregionswitch.model.StepState>? = builder.stepStates
    /**
     * The time when the execution was last updated.
     */
    val updatedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.updatedAt
    /**
     * The version of the plan that produced this execution.
     */
    val version: kotlin.String? = builder.version

    companion object {
        /**
         * Builds through the DSL block. It throws if the block leaves any required field null.
         */
        operator fun invoke(block: aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionResponse.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionResponse = Builder().apply(block).build()
    }

    /**
     * Prints every field, including null ones. Only the last entry has no trailing comma.
     */
    override fun toString(): kotlin.String = buildString {
        append("GetPlanExecutionResponse(")
        append("actualRecoveryTime=$actualRecoveryTime,")
        append("comment=$comment,")
        append("endTime=$endTime,")
        append("executionAction=$executionAction,")
        append("executionId=$executionId,")
        append("executionRegion=$executionRegion,")
        append("executionState=$executionState,")
        append("generatedReportDetails=$generatedReportDetails,")
        append("mode=$mode,")
        append("nextToken=$nextToken,")
        append("plan=$plan,")
        append("planArn=$planArn,")
        append("recoveryExecutionId=$recoveryExecutionId,")
        append("startTime=$startTime,")
        append("stepStates=$stepStates,")
        append("updatedAt=$updatedAt,")
        append("version=$version")
        append(")")
    }

    /**
     * Combines fields in declaration order with multiplier 31, and a null field contributes 0. It
     * must hash the same fields equals compares, or equal objects could hash differently.
     */
    override fun hashCode(): kotlin.Int {
        var result = actualRecoveryTime?.hashCode() ?: 0
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (executionAction.hashCode())
        result = 31 * result + (executionId.hashCode())
        result = 31 * result + (executionRegion.hashCode())
        result = 31 * result + (executionState.hashCode())
        result = 31 * result + (generatedReportDetails?.hashCode() ?: 0)
        result = 31 * result + (mode.hashCode())
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (plan?.hashCode() ?: 0)
        result = 31 * result + (planArn.hashCode())
        result = 31 * result + (recoveryExecutionId?.hashCode() ?: 0)
        result = 31 * result + (startTime.hashCode())
        result = 31 * result + (stepStates?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares every field. List fields compare by element content, not identity.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        // Rejects null and any object whose runtime class differs, which makes the cast below
        // safe.
        if (javaClass != other?.javaClass) return false

        other as GetPlanExecutionResponse

        if (actualRecoveryTime != other.actualRecoveryTime) return false
        if (comment != other.comment) return false
        if (endTime != other.endTime) return false
        if (executionAction != other.executionAction) return false
        if (executionId != other.executionId) return false
        if (executionRegion != other.executionRegion) return false
        if (executionState != other.executionState) return false
        if (generatedReportDetails != other.generatedReportDetails) return false
        if (mode != other.mode) return false
        if (nextToken != other.nextToken) return false
        if (plan != other.plan) return false
        if (planArn != other.planArn) return false
        if (recoveryExecutionId != other.recoveryExecutionId) return false
        if (startTime != other.startTime) return false
        if (stepStates != other.stepStates) return false
        if (updatedAt != other.updatedAt) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Starts from a builder holding every current value, then applies block, so only the fields
     * the block sets change. build() re-runs the required-field checks, so setting a required
     * field to null throws.
     */
    inline fun copy(block: aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionResponse.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    class Builder {
        /**
         * The actual time it took to recover.
         */
        var actualRecoveryTime: kotlin.String? = null
        /**
         * An optional comment about the plan.
         */
        var comment: kotlin.String? = null
        /**
         * The time that the plan execution was completed.
         */
        var endTime: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * The action specified in the recovery plan.
         */
        var executionAction: aws.sdk.kotlin.services.arcregionswitch.model.ExecutionAction? = null
        /**
         * The execution Id of the recovery plan.
         */
        var executionId: kotlin.String? = null
        /**
         * The Region where the plan was run.
         */
        var executionRegion: kotlin.String? = null
        /**
         * The state of the recovery plan.
         */
        var executionState: aws.sdk.kotlin.services.arcregionswitch.model.ExecutionState? = null
        /**
         * The list of generated reports that captures a summary of the execution.
         */
        var generatedReportDetails: List<aws.sdk.kotlin.services.arcregionswitch.model.GeneratedReport>? = null
        /**
         * The mode of the plan execution.
         */
        var mode: aws.sdk.kotlin.services.arcregionswitch.model.ExecutionMode? = null
        /**
         * Indicates the next page of results.
         */
        var nextToken: kotlin.String? = null
        /**
         * The ARC Region switch plan.
         */
        var plan: aws.sdk.kotlin.services.arcregionswitch.model.Plan? = null
        /**
         * The Amazon Resource Name (ARN) of the ARC Region switch plan.
         */
        var planArn: kotlin.String? = null
        /**
         * The recovery execution Id.
         */
        var recoveryExecutionId: kotlin.String? = null
        /**
         * The execution's start time.
         */
        var startTime: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * Information about the step states in the plan execution.
         */
        var stepStates: List<aws.sdk.kotlin.services.arcregionswitch.model.StepState>? = null
        /**
         * The time when the execution was last updated.
         */
        var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * The version of the plan that produced this execution.
         */
        var version: kotlin.String? = null

        // Marked PublishedApi because the inline copy() is expanded at call sites outside this
        // module and must still reach it.
        @PublishedApi
        internal constructor()
        // Copy constructor used by copy(). Any field added to the class must also be assigned
        // here, or copy() silently resets it to null. Lists and nested objects are assigned by
        // reference, so the copy shares them with the source.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionResponse) : this() {
            this.actualRecoveryTime = x.actualRecoveryTime
            this.comment = x.comment
            this.endTime = x.endTime
            this.executionAction = x.executionAction
            this.executionId = x.executionId
            this.executionRegion = x.executionRegion
            this.executionState = x.executionState
            this.generatedReportDetails = x.generatedReportDetails
            this.mode = x.mode
            this.nextToken = x.nextToken
            this.plan = x.plan
            this.planArn = x.planArn
            this.recoveryExecutionId = x.recoveryExecutionId
            this.startTime = x.startTime
            this.stepStates = x.stepStates
            this.updatedAt = x.updatedAt
            this.version = x.version
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionResponse = GetPlanExecutionResponse(this)

        /**
         * The ARC Region switch plan.
         */
        fun plan(block: aws.sdk.kotlin.services.arcregionswitch.model.Plan.Builder.() -> kotlin.Unit) {
            // Replaces any existing plan with a new one built from block. It does not merge with
            // the previous value.
            this.plan = aws.sdk.kotlin.services.arcregionswitch.model.Plan(block)
        }

        // Fills each required field that is still null with a placeholder, so a later build()
        // cannot fail on it. Fields already set and all optional fields are left untouched, and
        // the same builder is returned for chaining. Placeholders are indistinguishable from real
        // values unless a caller checks for them.
        internal fun correctErrors(): Builder {
            if (executionAction == null) {
                // The enum-like fields get an SdkUnknown value carrying "no value provided" rather
                // than a real member.
                executionAction = ExecutionAction.SdkUnknown("no value provided")
            }
            if (executionId == null) {
                // An empty string stands in for a missing executionId. The same is done for
                // executionRegion and planArn.
                executionId = ""
            }
            if (executionRegion == null) {
                executionRegion = ""
            }
            if (executionState == null) {
                executionState = ExecutionState.SdkUnknown("no value provided")
            }
            if (mode == null) {
                mode = ExecutionMode.SdkUnknown("no value provided")
            }
            if (planArn == null) {
                planArn = ""
            }
            if (startTime == null) {
                // A missing start time becomes epoch second zero. Callers cannot tell this apart
                // from a real instant at that second.
                startTime = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            }
            return this
        }
    }
}
