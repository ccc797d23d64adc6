package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The minimal information about a workflow within a plan, containing only essential identification and action details.
 * @param action The action that the workflow performs.
 * @param name The name of the workflow.
 */
class MinimalWorkflow private constructor(builder: Builder) {
    val action: ExecutionAction? = builder.action
    val name: String? = builder.name

    companion object {
        /**
         * Lets callers write MinimalWorkflow { name = "x" }. Nothing is required, so a block that
         * sets no field still builds with both values null.
         */
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("MinimalWorkflow(")
        append("action=$action,")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 and each step multiplies by 31. It covers the same two fields that
        // equals compares, so equal objects hash alike.
        var result = action?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MinimalWorkflow

        if (action != other.action) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Seeds a builder with this object's values, so fields the block leaves untouched keep their
     * current values.
     */
    inline fun copy(block: Builder.() -> Unit = {}): MinimalWorkflow = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The action that the workflow performs.
         */
        var action: ExecutionAction? = null

        /**
         * The name of the workflow.
         */
        var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: MinimalWorkflow) : this() {
            this.action = x.action
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): MinimalWorkflow = MinimalWorkflow(this)

        // Empty because neither field is required.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
