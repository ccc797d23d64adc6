package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable snapshot of a Builder. All four fields are nullable and build() runs no checks, so any
 * field left unset stays null.
 */
public class ListPlanExecutionsRequest private constructor(builder: Builder) {
    /**
     * List plan execution sizes
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * Specifies that you want to receive the next page of results. Valid only if you received a nextToken response in the previous request. If you did, it indicates that more output is available. Set this parameter to the value provided by the previous call's nextToken response to request the next page of results.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    /**
     * The ARN of the plan that you want to list plan executions for.
     */
    public val planArn: kotlin.String? = builder.planArn

    /**
     * List plan execution states
     */
    public val state: aws.sdk.kotlin.services.arcregionswitch.model.ExecutionState? = builder.state

    public companion object {
        /**
         * Runs block on a fresh builder whose fields all start as null, then builds from it.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionsRequest = Builder().apply(block).build()
    }

    /**
     * Prints every field as-is, including nextToken. A null field prints as "null".
     */
    override fun toString(): String = buildString {
        append("ListPlanExecutionsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("planArn=$planArn,")
        append("state=$state")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // maxResults seeds the hash directly, with null counted as 0. With maxResults = 10 and the
        // rest null, the steps give 10, 310, 9610, 297910. Keep the field order in step with
        // equals.
        var result = maxResults ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (planArn?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes. Two requests are equal only when all four fields are
        // equal.
        if (other == null || this::class != other::class) return false

        other as ListPlanExecutionsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (planArn != other.planArn) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Builder(this) copies all four fields, then block overrides some of them. The receiver is
     * left unchanged.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * List plan execution sizes
         */
        public var maxResults: kotlin.Int? = null

        /**
         * Specifies that you want to receive the next page of results. Valid only if you received a nextToken response in the previous request. If you did, it indicates that more output is available. Set this parameter to the value provided by the previous call's nextToken response to request the next page of results.
         */
        public var nextToken: kotlin.String? = null

        /**
         * The ARN of the plan that you want to list plan executions for.
         */
        public var planArn: kotlin.String? = null

        /**
         * List plan execution states
         */
        public var state: aws.sdk.kotlin.services.arcregionswitch.model.ExecutionState? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionsRequest) : this() {
            maxResults = x.maxResults
            nextToken = x.nextToken
            planArn = x.planArn
            state = x.state
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionsRequest = ListPlanExecutionsRequest(this)

        // Returns this builder with every field exactly as set.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
