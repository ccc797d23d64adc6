/*
 * Carries the input for reading a plan's evaluation status: the plan ARN plus the paging controls
 * maxResults and nextToken. All three fields are nullable and are copied as-is from a Builder
 * configured in the companion invoke block.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Reads the evaluation status of a plan, one page of warnings at a time. */
public class GetPlanEvaluationStatusRequest private constructor(builder: Builder) {
    /**
     * No check is made at build, so null, or any value including a zero or negative maxResults,
     * passes through unchanged.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val planArn: kotlin.String? = builder.planArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.GetPlanEvaluationStatusRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var planArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.GetPlanEvaluationStatusRequest = GetPlanEvaluationStatusRequest(this)
    }
}
