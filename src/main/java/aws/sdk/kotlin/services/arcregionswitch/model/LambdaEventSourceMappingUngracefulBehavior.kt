/*
 * Models the ungraceful behaviors as one named member, Skip, plus SdkUnknown for any other string.
 * fromValue matches exactly and case-sensitively, so "skip" gives Skip and anything else, such as
 * "Skip", is wrapped unchanged.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** Ungraceful behavior of a Lambda event source mapping step. */
public sealed class LambdaEventSourceMappingUngracefulBehavior {
    public abstract val value: kotlin.String

    public object Skip : LambdaEventSourceMappingUngracefulBehavior() {
        override val value: kotlin.String = "skip"
    }

    public data class SdkUnknown(override val value: kotlin.String) : LambdaEventSourceMappingUngracefulBehavior()

    public companion object {
        public fun fromValue(value: kotlin.String): LambdaEventSourceMappingUngracefulBehavior = when (value) {
            "skip" -> Skip
            else -> SdkUnknown(value)
        }

        public fun values(): List<LambdaEventSourceMappingUngracefulBehavior> = values

        /**
         * Holds only Skip and is built on the first call to values().
         */
        private val values: List<LambdaEventSourceMappingUngracefulBehavior> by lazy {
            listOf(
                Skip,
            )
        }
    }
}
