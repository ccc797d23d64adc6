/*
 * Maps execution-mode strings to two singleton variants, Graceful and Ungraceful. fromValue turns
 * a string into a variant and value turns it back. Any other string is kept unchanged inside
 * SdkUnknown rather than rejected.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * The execution mode to use for the plan execution.
 */
sealed class ExecutionMode {
    abstract val value: kotlin.String

    object Graceful : ExecutionMode() {
        override val value: kotlin.String 
            get() = "graceful" 

        override fun toString(): kotlin.String = "Graceful"
    }

    object Ungraceful : ExecutionMode() {
        override val value: kotlin.String 
            get() = "ungraceful" 

        override fun toString(): kotlin.String = "Ungraceful"
    }

    data class SdkUnknown(override val value: kotlin.String) : ExecutionMode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Graceful" yields SdkUnknown("Graceful") rather
         * than Graceful.
         */
        fun fromValue(value: kotlin.String): ExecutionMode = when (value) {
            "graceful" -> Graceful
            "ungraceful" -> Ungraceful
            else -> SdkUnknown(value)
        }

        /**
         * Return a list of all known variants of this class.
         */
        fun values(): List<ExecutionMode> = values

        /**
         * Built on the first values() call and reused after that; it holds only the two named
         * variants, never SdkUnknown.
         */
        private val values: List<ExecutionMode> by lazy {
            listOf<ExecutionMode>(
                 Graceful,
                 Ungraceful,
            )
        }
    }
}
