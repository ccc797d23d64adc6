/*
 * Immutable configuration holding the required list of Step entries for a parallel execution
 * block, created through its nested Builder via the companion invoke or copy. The private
 * constructor applies requireNotNull, so build throws IllegalArgumentException unless steps was
 * set. Calling correctErrors first replaces a null with an empty list. Only steps determines
 * equality, hashing and toString.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Parallel execution block configuration
 */
public class ParallelExecutionBlockConfiguration private constructor(builder: Builder) {
    /**
     * Specifies a list of configuration classes that make up the steps for this block.
     */
    public val steps: List<Step> = requireNotNull(builder.steps) { "A non-null value must be provided for steps" }

    override fun toString(): String = buildString {
        append("ParallelExecutionBlockConfiguration(")
        append("steps=$steps")
        append(")")
    }

    override fun hashCode(): Int {
        // The list hash depends on element order and on each Step's hashCode.
        var result = steps.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ParallelExecutionBlockConfiguration

        // List equality is element-wise and order-sensitive.
        if (steps != other.steps) return false

        return true
    }

    /**
     * With the default empty block, the result equals this instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ParallelExecutionBlockConfiguration = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ParallelExecutionBlockConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Specifies a list of configuration classes that make up the steps for this block.
         */
        public var steps: List<Step>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ParallelExecutionBlockConfiguration) : this() {
            // The builder receives the same list reference, so assigning a new list in a copy
            // block leaves the original untouched.
            this.steps = x.steps
        }

        @PublishedApi
         internal fun build(): ParallelExecutionBlockConfiguration = ParallelExecutionBlockConfiguration(this)

         internal fun correctErrors(): Builder = apply {
            // An empty list passes the non-null check, so build succeeds after this even when
            // steps was never set.
            if (steps == null) this.steps = emptyList()
        }
    }
}
