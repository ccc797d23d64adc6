/*
 * Holds one page of abbreviated plans and a nextToken, both optional and copied unchanged from the
 * builder configured in the companion invoke block.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** One page of plans. */
public class ListPlansResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    public val plans: kotlin.collections.List<AbbreviatedPlan>? = builder.plans

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.ListPlansResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var plans: kotlin.collections.List<AbbreviatedPlan>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.ListPlansResponse = ListPlansResponse(this)

        /**
         * No required field exists, so nothing is filled and the same builder is returned.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
