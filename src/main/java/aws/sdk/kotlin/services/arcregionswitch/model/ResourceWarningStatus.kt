/*
 * Converts "active" and "resolved" to the Active and Resolved objects, and back again through
 * value. Any other string, such as "Active", becomes an SdkUnknown holding that exact text.
 * values() returns only the two known objects, built lazily on first use.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** Whether a resource warning is still active. */
public sealed class ResourceWarningStatus {
    public abstract val value: kotlin.String

    public object Active : ResourceWarningStatus() {
        override val value: kotlin.String = "active"
    }

    public object Resolved : ResourceWarningStatus() {
        override val value: kotlin.String = "resolved"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ResourceWarningStatus()

    public companion object {
        public fun fromValue(value: kotlin.String): ResourceWarningStatus = when (value) {
            "active" -> Active
            "resolved" -> Resolved
            else -> SdkUnknown(value)
        }

        public fun values(): List<ResourceWarningStatus> = values

        private val values: List<ResourceWarningStatus> by lazy {
            listOf(
                Active,
                Resolved,
            )
        }
    }
}
