/*
 * Models the event types of a plan execution as a closed set of singleton objects, each carrying
 * the exact string used on the wire, plus an SdkUnknown wrapper for strings outside that set.
 * Parsing goes through fromValue, which returns the matching singleton or wraps the input. Reading
 * value gives the string back, so any input string round-trips unchanged. values() enumerates the
 * named singletons only.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** The kind of an execution event. */
public sealed class ExecutionEventType {
    /**
     * The wire string for this event type; for the singletons it is fixed, and for SdkUnknown it
     * is whatever string was parsed.
     */
    public abstract val value: kotlin.String

    public object ExecutionPending : ExecutionEventType() {
        override val value: kotlin.String = "executionPending"
    }

    public object ExecutionStarted : ExecutionEventType() {
        override val value: kotlin.String = "executionStarted"
    }

    public object ExecutionSucceeded : ExecutionEventType() {
        override val value: kotlin.String = "executionSucceeded"
    }

    public object ExecutionFailed : ExecutionEventType() {
        override val value: kotlin.String = "executionFailed"
    }

    public object ExecutionPaused : ExecutionEventType() {
        override val value: kotlin.String = "executionPaused"
    }

    public object ExecutionCanceled : ExecutionEventType() {
        override val value: kotlin.String = "executionCanceled"
    }

    public object ExecutionPendingApproval : ExecutionEventType() {
        override val value: kotlin.String = "executionPendingApproval"
    }

    public object StepStarted : ExecutionEventType() {
        override val value: kotlin.String = "stepStarted"
    }

    public object StepUpdate : ExecutionEventType() {
        override val value: kotlin.String = "stepUpdate"
    }

    public object StepSucceeded : ExecutionEventType() {
        override val value: kotlin.String = "stepSucceeded"
    }

    public object StepFailed : ExecutionEventType() {
        override val value: kotlin.String = "stepFailed"
    }

    public object StepSkipped : ExecutionEventType() {
        override val value: kotlin.String = "stepSkipped"
    }

    public object StepCanceled : ExecutionEventType() {
        override val value: kotlin.String = "stepCanceled"
    }

    public object StepPendingApproval : ExecutionEventType() {
        override val value: kotlin.String = "stepPendingApproval"
    }

    /**
     * Unknown is a named member with wire string "unknown" and is distinct from SdkUnknown:
     * fromValue("unknown") returns this object, not a wrapper.
     */
    public object Unknown : ExecutionEventType() {
        override val value: kotlin.String = "unknown"
    }

    /**
     * Holds a string that fromValue did not recognize; as a data class, two instances holding the
     * same string are equal, whereas the singletons compare by identity.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ExecutionEventType()

    public companion object {
        /**
         * Matches exactly and case-sensitively, so "stepUpdate" yields StepUpdate, while
         * "StepUpdate" or "stepRetried" yields SdkUnknown holding that same string; no input makes
         * it throw.
         */
        public fun fromValue(value: kotlin.String): ExecutionEventType = when (value) {
            "executionPending" -> ExecutionPending
            "executionStarted" -> ExecutionStarted
            "executionSucceeded" -> ExecutionSucceeded
            "executionFailed" -> ExecutionFailed
            "executionPaused" -> ExecutionPaused
            "executionCanceled" -> ExecutionCanceled
            "executionPendingApproval" -> ExecutionPendingApproval
            "stepStarted" -> StepStarted
            "stepUpdate" -> StepUpdate
            "stepSucceeded" -> StepSucceeded
            "stepFailed" -> StepFailed
            "stepSkipped" -> StepSkipped
            "stepCanceled" -> StepCanceled
            "stepPendingApproval" -> StepPendingApproval
            "unknown" -> Unknown
            else -> SdkUnknown(value)
        }

        public fun values(): List<ExecutionEventType> = values

        /**
         * Built once, on the first call to values(); it lists the 15 named members and never
         * contains an SdkUnknown.
         */
        private val values: List<ExecutionEventType> by lazy {
            listOf(
                ExecutionPending,
                ExecutionStarted,
                ExecutionSucceeded,
                ExecutionFailed,
                ExecutionPaused,
                ExecutionCanceled,
                ExecutionPendingApproval,
                StepStarted,
                StepUpdate,
                StepSucceeded,
                StepFailed,
                StepSkipped,
                StepCanceled,
                StepPendingApproval,
                Unknown,
            )
        }
    }
}
