/*
 * Configures a step that acts on Lambda event source mappings: the action to take, the mappings
 * keyed by string, a timeout and an optional ungraceful behavior. build requires action and the
 * mapping map to be non-null, and correctErrors supplies fallbacks for both before build runs.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Configuration for a step that enables or disables Lambda event source mappings. */
public class LambdaEventSourceMappingConfiguration private constructor(builder: Builder) {
    public val action: ExecutionAction = requireNotNull(builder.action) { "A non-null value must be provided for action" }
    public val regionEventSourceMappings: Map<String, EventSourceMapping> = requireNotNull(builder.regionEventSourceMappings) { "A non-null value must be provided for regionEventSourceMappings" }
    public val timeoutMinutes: Int = builder.timeoutMinutes
    public val ungraceful: LambdaEventSourceMappingUngraceful? = builder.ungraceful

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): LambdaEventSourceMappingConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var action: ExecutionAction? = null
        public var regionEventSourceMappings: Map<String, EventSourceMapping>? = null
        /**
         * Defaults to 60 and is never null; no range is checked.
         */
        public var timeoutMinutes: Int = 60
        public var ungraceful: LambdaEventSourceMappingUngraceful? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LambdaEventSourceMappingConfiguration = LambdaEventSourceMappingConfiguration(this)

        internal fun correctErrors(): Builder {
            // The fallback is ExecutionAction.SdkUnknown("no value provided"), so a missing action
            // shows up with that value string rather than as null; a missing map becomes an empty
            // map.
            if (action == null) action = ExecutionAction.SdkUnknown("no value provided")
            if (regionEventSourceMappings == null) regionEventSourceMappings = emptyMap()
            return this
        }
    }
}
