/*
 * Holds one page of plan executions as abbreviated entries plus a nextToken; both are nullable and
 * are copied from the builder without checks.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** One page of plan executions. */
public class ListPlanExecutionsResponse private constructor(builder: Builder) {
    /**
     * Null when the builder never set it, which is distinct from an empty list.
     */
    public val items: kotlin.collections.List<AbbreviatedExecution>? = builder.items
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var items: kotlin.collections.List<AbbreviatedExecution>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionsResponse = ListPlanExecutionsResponse(this)

        /**
         * The body is empty: with no required field, it returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
