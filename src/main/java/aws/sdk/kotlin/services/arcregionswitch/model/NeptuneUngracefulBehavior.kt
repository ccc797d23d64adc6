/*
 * Represents Neptune ungraceful behaviors as singleton objects, and keeps any unrecognized string
 * in SdkUnknown so parsing never fails.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

public sealed class NeptuneUngracefulBehavior {
    public abstract val value: kotlin.String

    public object Failover : NeptuneUngracefulBehavior() {
        override val value: kotlin.String
            get() = "failover"

        override fun toString(): kotlin.String = "Failover"
    }

    public data class SdkUnknown(override val value: kotlin.String) : NeptuneUngracefulBehavior() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "Failover" yields SdkUnknown("Failover").
         */
        public fun fromValue(value: kotlin.String): NeptuneUngracefulBehavior = when (value) {
            "failover" -> Failover
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the known objects, never SdkUnknown, and builds the list on first use.
         */
        public fun values(): kotlin.collections.List<NeptuneUngracefulBehavior> = valuesLazy

        private val valuesLazy by lazy {
            listOf(
                Failover,
            )
        }
    }
}
