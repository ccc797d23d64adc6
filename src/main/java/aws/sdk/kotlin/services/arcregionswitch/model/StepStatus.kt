/*
 * Maps seven step status strings, from "notStarted" through "pendingApproval", to singleton
 * objects. Any other string is kept in an SdkUnknown, so an unrecognized status keeps its text.
 * Parsing goes through fromValue, and value returns the same string, so fromValue(x).value equals
 * x for every input.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** The status of a step in a plan execution. */
public sealed class StepStatus {
    public abstract val value: kotlin.String

    public object NotStarted : StepStatus() {
        override val value: kotlin.String = "notStarted"
    }

    public object Running : StepStatus() {
        override val value: kotlin.String = "running"
    }

    public object Failed : StepStatus() {
        override val value: kotlin.String = "failed"
    }

    public object Completed : StepStatus() {
        override val value: kotlin.String = "completed"
    }

    public object Canceled : StepStatus() {
        override val value: kotlin.String = "canceled"
    }

    public object Skipped : StepStatus() {
        override val value: kotlin.String = "skipped"
    }

    public object PendingApproval : StepStatus() {
        override val value: kotlin.String = "pendingApproval"
    }

    public data class SdkUnknown(override val value: kotlin.String) : StepStatus()

    public companion object {
        /**
         * Each branch compares the whole string exactly, so "Completed" or "completed " falls to
         * else and yields SdkUnknown.
         */
        public fun fromValue(value: kotlin.String): StepStatus = when (value) {
            "notStarted" -> NotStarted
            "running" -> Running
            "failed" -> Failed
            "completed" -> Completed
            "canceled" -> Canceled
            "skipped" -> Skipped
            "pendingApproval" -> PendingApproval
            else -> SdkUnknown(value)
        }

        public fun values(): List<StepStatus> = values

        /**
         * Holds the seven known objects in declaration order and never SdkUnknown; by lazy builds
         * the list once, on first use.
         */
        private val values: List<StepStatus> by lazy {
            listOf(
                NotStarted,
                Running,
                Failed,
                Completed,
                Canceled,
                Skipped,
                PendingApproval,
            )
        }
    }
}
