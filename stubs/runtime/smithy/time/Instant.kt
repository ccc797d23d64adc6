// Stand-in for the runtime's Instant: a point in time kept as java.time.Instant.
package aws.smithy.kotlin.runtime.time

/** A point in time, with second and nanosecond precision. */
public class Instant private constructor(public val value: java.time.Instant) : Comparable<Instant> {
    public val epochSeconds: Long get() = value.epochSecond
    public val nanosecondsOfSecond: Int get() = value.nano

    override fun compareTo(other: Instant): Int = value.compareTo(other.value)
    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    /** Seconds since the epoch, with the fraction of a second after the point. */
    public fun toEpochDouble(): Double = epochSeconds + nanosecondsOfSecond / 1_000_000_000.0

    public companion object {
        public fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant = Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))

        /** Reads seconds since the epoch with a fraction, rounded to the microsecond. */
        public fun fromEpochSeconds(seconds: Double): Instant {
            val micros = Math.round(seconds * 1_000_000)
            return fromEpochSeconds(Math.floorDiv(micros, 1_000_000L), (Math.floorMod(micros, 1_000_000L) * 1000).toInt())
        }
    }
}

/** How a timestamp goes on the wire; the CBOR protocol uses epoch seconds. */
public enum class TimestampFormat { EPOCH_SECONDS }
