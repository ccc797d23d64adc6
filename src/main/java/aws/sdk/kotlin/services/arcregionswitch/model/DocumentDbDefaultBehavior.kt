/*
 * Maps the string values of DocumentDB default behavior to typed cases. The two known strings
 * resolve to singleton objects, and any other string is kept as an SdkUnknown instance that still
 * carries its raw value.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

public sealed class DocumentDbDefaultBehavior {
    public abstract val value: kotlin.String

    public object Failover : DocumentDbDefaultBehavior() {
        override val value: kotlin.String = "failover"

        override fun toString(): kotlin.String = "Failover"
    }

    public object SwitchoverOnly : DocumentDbDefaultBehavior() {
        override val value: kotlin.String = "switchoverOnly"

        override fun toString(): kotlin.String = "SwitchoverOnly"
    }

    public data class SdkUnknown(override val value: kotlin.String) : DocumentDbDefaultBehavior() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive. For example, "failover" returns Failover, but
         * "Failover" becomes SdkUnknown("Failover").
         */
        public fun fromValue(value: kotlin.String): DocumentDbDefaultBehavior = when (value) {
            "failover" -> Failover
            "switchoverOnly" -> SwitchoverOnly
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the two known singletons, never SdkUnknown. The list is created lazily on
         * first access and then reused.
         */
        public fun values(): List<DocumentDbDefaultBehavior> = values

        private val values: List<DocumentDbDefaultBehavior> by lazy {
            listOf(
                Failover,
                SwitchoverOnly
            )
        }
    }
}
