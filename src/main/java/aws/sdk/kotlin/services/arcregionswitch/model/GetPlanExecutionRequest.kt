/*
 * Carries the input for reading one plan execution: the plan ARN and execution ID that identify
 * it, plus maxResults and nextToken for paging. A Builder configured in the companion invoke block
 * supplies every field.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Reads a plan execution, one page of step states at a time. */
public class GetPlanExecutionRequest private constructor(builder: Builder) {
    /**
     * All four fields are nullable and build performs no checks, so a request missing executionId
     * or planArn is still constructed.
     */
    public val executionId: kotlin.String? = builder.executionId
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val planArn: kotlin.String? = builder.planArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var executionId: kotlin.String? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var planArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionRequest = GetPlanExecutionRequest(this)
    }
}
