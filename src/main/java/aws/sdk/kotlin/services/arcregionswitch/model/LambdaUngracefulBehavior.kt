/*
 * Models the ungraceful behavior of a custom action Lambda step as the Skip member plus
 * SdkUnknown. It is a separate type from LambdaEventSourceMappingUngracefulBehavior, although both
 * accept "skip".
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** Ungraceful behavior of a custom action Lambda step. */
public sealed class LambdaUngracefulBehavior {
    public abstract val value: kotlin.String

    public object Skip : LambdaUngracefulBehavior() {
        override val value: kotlin.String = "skip"
    }

    public data class SdkUnknown(override val value: kotlin.String) : LambdaUngracefulBehavior()

    public companion object {
        public fun fromValue(value: kotlin.String): LambdaUngracefulBehavior = when (value) {
            "skip" -> Skip
            else -> SdkUnknown(value)
        }

        public fun values(): List<LambdaUngracefulBehavior> = values

        /**
         * Lists only Skip; SdkUnknown values are never included.
         */
        private val values: List<LambdaUngracefulBehavior> by lazy {
            listOf(
                Skip,
            )
        }
    }
}
