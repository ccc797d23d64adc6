/*
 * Converts wire strings to the state of a plan's last evaluation. fromValue matches four exact,
 * case-sensitive strings to objects. Anything else becomes SdkUnknown with the string kept in
 * value. For example, "Passed" gives SdkUnknown("Passed"), not Passed. The Unknown object is a
 * recognized status: fromValue("unknown") returns Unknown, while a misspelled "unkown" returns
 * SdkUnknown("unkown").
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** The state of a plan's last evaluation. */
public sealed class EvaluationStatus {
    public abstract val value: String

    public object ActionRequired : aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus() {
        override val value: kotlin.String = "actionRequired"
    }

    public object Passed : aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus() {
        override val value: kotlin.String = "passed"
    }

    public object PendingEvaluation : aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus() {
        override val value: kotlin.String = "pendingEvaluation"
    }

    /**
     * Matches the literal string "unknown" and is listed by values(), unlike SdkUnknown.
     */
    public object Unknown : aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus() {
        override val value: kotlin.String = "unknown"
    }

    /**
     * Equality compares the held string because this is a data class.
     */
    public data class SdkUnknown(public override val value: kotlin.String) : aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus()

    public companion object {
        public fun fromValue(`value`: kotlin.String): aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus = when (value) {
            "actionRequired" -> aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus.ActionRequired
            "passed" -> aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus.Passed
            "pendingEvaluation" -> aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus.PendingEvaluation
            "unknown" -> aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus.Unknown
            else -> aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus.SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus> = values

        /**
         * Holds the four known statuses in declaration order. It is created on first access and
         * excludes SdkUnknown.
         */
        private val values: List<aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus> by lazy {
            listOf(
                ActionRequired,
                Passed,
                PendingEvaluation,
                Unknown,
            )
        }
    }
}
