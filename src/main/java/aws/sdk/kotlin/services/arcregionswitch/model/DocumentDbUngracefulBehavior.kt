/*
 * Maps a wire string to a DocumentDB ungraceful behavior. fromValue returns the Failover object
 * for exactly "failover" and wraps every other string in SdkUnknown, so unknown input is kept
 * rather than rejected.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** Ungraceful behavior for a DocumentDB step. */
public sealed class DocumentDbUngracefulBehavior {
    public abstract val value: kotlin.String

    public object Failover : DocumentDbUngracefulBehavior() {
        override val value: kotlin.String = "failover"
    }

    public data class SdkUnknown(override val value: kotlin.String) : DocumentDbUngracefulBehavior()

    public companion object {
        public fun fromValue(value: kotlin.String): DocumentDbUngracefulBehavior = when (value) {
            "failover" -> Failover
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the known variants; an SdkUnknown is never included.
         */
        public fun values(): List<DocumentDbUngracefulBehavior> = values

        private val values: List<DocumentDbUngracefulBehavior> by lazy {
            listOf(
                Failover,
            )
        }
    }
}
