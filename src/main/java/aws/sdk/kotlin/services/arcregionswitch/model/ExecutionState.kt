/*
 * Represents the state of a plan execution as one of eleven singleton variants or an SdkUnknown
 * wrapper, converting in both directions. fromValue picks a variant by exact string match, and
 * each variant's value gives that string back. Unrecognized strings are kept in SdkUnknown, so a
 * round trip through fromValue and value returns the same text. values() lists only the eleven
 * named states.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * The state of a plan execution.
 */
sealed class ExecutionState {
    /**
     * value differs from toString for every named variant: value is the camel-case string that
     * fromValue matches, while toString is the variant name. For example, InProgress gives
     * "inProgress" and "InProgress".
     */
    abstract val value: kotlin.String

    object Cancelled : ExecutionState() {
        /**
         * The string is spelled "canceled" with one l while the variant is Cancelled, so
         * fromValue("cancelled") yields SdkUnknown("cancelled"), not Cancelled.
         */
        override val value: kotlin.String 
            get() = "canceled" 

        override fun toString(): kotlin.String = "Cancelled"
    }

    object Completed : ExecutionState() {
        override val value: kotlin.String 
            get() = "completed" 

        override fun toString(): kotlin.String = "Completed"
    }

    object CompletedMonitoringApplicationHealth : ExecutionState() {
        override val value: kotlin.String 
            get() = "completedMonitoringApplicationHealth" 

        override fun toString(): kotlin.String = "CompletedMonitoringApplicationHealth"
    }

    object CompletedWithExceptions : ExecutionState() {
        override val value: kotlin.String 
            get() = "completedWithExceptions" 

        override fun toString(): kotlin.String = "CompletedWithExceptions"
    }

    /**
     * The execution failed.
     */
    object Failed : ExecutionState() {
        override val value: kotlin.String 
            get() = "failed" 

        override fun toString(): kotlin.String = "Failed"
    }

    object InProgress : ExecutionState() {
        override val value: kotlin.String 
            get() = "inProgress" 

        override fun toString(): kotlin.String = "InProgress"
    }

    object PausedByFailedStep : ExecutionState() {
        override val value: kotlin.String 
            get() = "pausedByFailedStep" 

        override fun toString(): kotlin.String = "PausedByFailedStep"
    }

    object PausedByOperator : ExecutionState() {
        override val value: kotlin.String 
            get() = "pausedByOperator" 

        override fun toString(): kotlin.String = "PausedByOperator"
    }

    object Pending : ExecutionState() {
        override val value: kotlin.String 
            get() = "pending" 

        override fun toString(): kotlin.String = "Pending"
    }

    object PendingManualApproval : ExecutionState() {
        override val value: kotlin.String 
            get() = "pendingManualApproval" 

        override fun toString(): kotlin.String = "PendingManualApproval"
    }

    /**
     * The execution timed out.
     */
    object PlanExecutionTimedOut : ExecutionState() {
        override val value: kotlin.String 
            get() = "planExecutionTimedOut" 

        override fun toString(): kotlin.String = "PlanExecutionTimedOut"
    }

    /**
     * As a data class, equality compares the held string, so fromValue("x") == fromValue("x"). If
     * it is built directly with a named variant's string, it still never equals that variant.
     */
    data class SdkUnknown(override val value: kotlin.String) : ExecutionState() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Each named value string has one branch here, and the match is case-sensitive. A new
         * variant needs both a branch here and an entry in values, or fromValue will wrap its
         * string in SdkUnknown.
         */
        fun fromValue(value: kotlin.String): ExecutionState = when (value) {
            "canceled" -> Cancelled
            "completed" -> Completed
            "completedMonitoringApplicationHealth" -> CompletedMonitoringApplicationHealth
            "completedWithExceptions" -> CompletedWithExceptions
            "failed" -> Failed
            "inProgress" -> InProgress
            "pausedByFailedStep" -> PausedByFailedStep
            "pausedByOperator" -> PausedByOperator
            "pending" -> Pending
            "pendingManualApproval" -> PendingManualApproval
            "planExecutionTimedOut" -> PlanExecutionTimedOut
            else -> SdkUnknown(value)
        }

        /**
         * Return a list of all known variants of this class.
         */
        fun values(): List<ExecutionState> = values

        /**
         * Created on first access and then reused; the entries keep the declaration order of the
         * variants.
         */
        private val values: List<ExecutionState> by lazy {
            listOf<ExecutionState>(
                 Cancelled,
                 Completed,
                 CompletedMonitoringApplicationHealth,
                 CompletedWithExceptions,
                 Failed,
                 InProgress,
                 PausedByFailedStep,
                 PausedByOperator,
                 Pending,
                 PendingManualApproval,
                 PlanExecutionTimedOut,
            )
        }
    }
}
