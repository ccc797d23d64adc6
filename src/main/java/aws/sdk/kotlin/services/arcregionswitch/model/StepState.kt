/*
 * Reports the progress of one step during a plan execution: its name, status, mode, and start and
 * end times. Every field is optional, so build() never fails, and a null endTime can sit beside a
 * set startTime. correctErrors() makes no change.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** The state of one step in a plan execution. */
public class StepState private constructor(builder: Builder) {
    public val endTime: Instant? = builder.endTime
    public val name: String? = builder.name
    public val startTime: Instant? = builder.startTime
    public val status: StepStatus? = builder.status
    public val stepMode: ExecutionMode? = builder.stepMode

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StepState = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var endTime: Instant? = null
        public var name: String? = null
        public var startTime: Instant? = null
        public var status: StepStatus? = null
        public var stepMode: ExecutionMode? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StepState = StepState(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
