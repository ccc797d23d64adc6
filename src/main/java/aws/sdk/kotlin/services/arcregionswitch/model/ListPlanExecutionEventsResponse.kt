package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable snapshot of a Builder. Either items or nextToken may be null.
 */
public class ListPlanExecutionEventsResponse private constructor(builder: Builder) {
    /**
     * The list of plan events for the specified plan execution that match the filter criteria.
     */
    public val items: List<aws.sdk.kotlin.services.arcregionswitch.model.ExecutionEvent>? = builder.items

    /**
     * If there are additional results, you receive a nextToken response value. In your next request to the list plan events action, specify the nextToken value in the nextToken field to continue retrieving results.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionEventsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListPlanExecutionEventsResponse(")
        append("items=$items,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null list hashes as 0, but an empty list hashes as 1. equals also treats null and
        // empty as different.
        var result = items?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListPlanExecutionEventsResponse

        // List equality compares elements in order, using each element's equals.
        if (items != other.items) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * With the default empty block, this returns an equal but distinct instance.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionEventsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The list of plan events for the specified plan execution that match the filter criteria.
         */
        public var items: List<aws.sdk.kotlin.services.arcregionswitch.model.ExecutionEvent>? = null

        /**
         * If there are additional results, you receive a nextToken response value. In your next request to the list plan events action, specify the nextToken value in the nextToken field to continue retrieving results.
         */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionEventsResponse) : this() {
            // Assigns the same list reference, so the builder and the source share items.
            items = x.items
            nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionEventsResponse = ListPlanExecutionEventsResponse(this)

        // Returns this builder with both fields exactly as set.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
