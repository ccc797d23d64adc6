/*
 * Defines one workflow step as an immutable value: an optional description plus a required name,
 * executionBlockType and executionBlockConfiguration. The DSL invoke fills a Builder, and build()
 * throws IllegalArgumentException if any required field is still null. correctErrors() replaces
 * the unset ones with placeholders first.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** One step of a workflow: its name, block type and block configuration. */
public class Step private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val executionBlockConfiguration: ExecutionBlockConfiguration = requireNotNull(builder.executionBlockConfiguration) { "A non-null value must be provided for executionBlockConfiguration" }
    public val executionBlockType: ExecutionBlockType = requireNotNull(builder.executionBlockType) { "A non-null value must be provided for executionBlockType" }
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Step = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var executionBlockConfiguration: ExecutionBlockConfiguration? = null
        public var executionBlockType: ExecutionBlockType? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Step = Step(this)

        internal fun correctErrors(): Builder {
            // The configuration placeholder is the SdkUnknown member itself, not a wrapped string,
            // while the type placeholder wraps "no value provided". A step repaired this way has
            // an empty name and an unknown type and configuration.
            if (executionBlockConfiguration == null) executionBlockConfiguration = ExecutionBlockConfiguration.SdkUnknown
            if (executionBlockType == null) executionBlockType = ExecutionBlockType.SdkUnknown("no value provided")
            if (name == null) name = ""
            return this
        }
    }
}
