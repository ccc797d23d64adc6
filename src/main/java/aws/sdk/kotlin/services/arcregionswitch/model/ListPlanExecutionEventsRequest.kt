package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable snapshot of a Builder. All five fields are nullable and build() runs no checks, so any
 * field left unset stays null.
 */
public class ListPlanExecutionEventsRequest private constructor(builder: Builder) {
    /**
     * The unique identifier of the execution you want to list the plan events for.
     */
    public val executionId: kotlin.String? = builder.executionId

    /**
     * The maximum number of plan events that you want to return for the request to the list plan events action. If there are more plan events than you specify, a nextToken is provided in the response, which you can use to retrieve the next set of plan events.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * The name of the track that you want to list the events for.
     */
    public val name: kotlin.String? = builder.name

    /**
     * Specifies that you want to receive the next page of results. Valid only if you received a nextToken response in the previous request. If you did, it indicates that more output is available. Set this parameter to the value provided by the previous call's nextToken response to request the next page of results.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    /**
     * The ARN of the plan that you want to list the events for.
     */
    public val planArn: kotlin.String? = builder.planArn

    public companion object {
        /**
         * Runs block on a fresh builder whose fields all start as null, then builds from it.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionEventsRequest = Builder().apply(block).build()
    }

    /**
     * Prints every field as-is, including nextToken. A null field prints as "null".
     */
    override fun toString(): String = buildString {
        append("ListPlanExecutionEventsRequest(")
        append("executionId=$executionId,")
        append("maxResults=$maxResults,")
        append("name=$name,")
        append("nextToken=$nextToken,")
        append("planArn=$planArn")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field hashes as 0, and each step multiplies by 31, so field order changes the
        // result. With only maxResults = 5, the steps give 5, 155, 4805, 148955. Keep the fields
        // in step with equals.
        var result = executionId?.hashCode() ?: 0
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (planArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes. Two requests are equal only when all five fields are
        // equal.
        if (other == null || this::class != other::class) return false

        other as ListPlanExecutionEventsRequest

        if (executionId != other.executionId) return false
        if (maxResults != other.maxResults) return false
        if (name != other.name) return false
        if (nextToken != other.nextToken) return false
        if (planArn != other.planArn) return false

        return true
    }

    /**
     * Builder(this) copies all five fields, then block overrides some of them. The receiver is
     * left unchanged.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionEventsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The unique identifier of the execution you want to list the plan events for.
         */
        public var executionId: kotlin.String? = null

        /**
         * The maximum number of plan events that you want to return for the request to the list plan events action. If there are more plan events than you specify, a nextToken is provided in the response, which you can use to retrieve the next set of plan events.
         */
        public var maxResults: kotlin.Int? = null

        /**
         * The name of the track that you want to list the events for.
         */
        public var name: kotlin.String? = null

        /**
         * Specifies that you want to receive the next page of results. Valid only if you received a nextToken response in the previous request. If you did, it indicates that more output is available. Set this parameter to the value provided by the previous call's nextToken response to request the next page of results.
         */
        public var nextToken: kotlin.String? = null

        /**
         * The ARN of the plan that you want to list the events for.
         */
        public var planArn: kotlin.String? = null

        // @PublishedApi lets public inline functions call this internal constructor.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionEventsRequest) : this() {
            executionId = x.executionId
            maxResults = x.maxResults
            name = x.name
            nextToken = x.nextToken
            planArn = x.planArn
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionEventsRequest = ListPlanExecutionEventsRequest(this)

        // Returns this builder with every field exactly as set.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
