/*
 * Records one event of a plan execution. A DSL block fills the Builder, and the private
 * constructor makes the values read-only. eventId is the only required field: build throws
 * IllegalArgumentException if it is null, and correctErrors avoids that by setting an empty
 * string. previousEventId is a separate string, and nothing here checks it against any eventId.
 * Every other field may be null.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** An event recorded during a plan execution. */
public class ExecutionEvent private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val error: String? = builder.error
    /**
     * requireNotNull throws with this message when the builder still holds null.
     */
    public val eventId: String = requireNotNull(builder.eventId) { "A non-null value must be provided for eventId" }
    public val executionBlockType: ExecutionBlockType? = builder.executionBlockType
    public val previousEventId: String? = builder.previousEventId
    public val resources: List<String>? = builder.resources
    public val stepName: String? = builder.stepName
    /**
     * Uses the smithy runtime Instant type, not java.time.
     */
    public val timestamp: Instant? = builder.timestamp
    public val type: ExecutionEventType? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ExecutionEvent = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var error: String? = null
        public var eventId: String? = null
        public var executionBlockType: ExecutionBlockType? = null
        public var previousEventId: String? = null
        public var resources: List<String>? = null
        public var stepName: String? = null
        public var timestamp: Instant? = null
        public var type: ExecutionEventType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExecutionEvent = ExecutionEvent(this)

        /**
         * Only eventId is filled; the other fields are nullable and keep whatever the block set.
         */
        internal fun correctErrors(): Builder {
            if (eventId == null) eventId = ""
            return this
        }
    }
}
