/*
 * Carries the paging input for listing plans, an optional maxResults and nextToken, with the same
 * fields as ListPlansInRegionRequest.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Lists plans, one page at a time. */
public class ListPlansRequest private constructor(builder: Builder) {
    /**
     * Nullable and not range-checked, so a zero or negative value is stored unchanged and build
     * never rejects it.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.ListPlansRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.ListPlansRequest = ListPlansRequest(this)
    }
}
