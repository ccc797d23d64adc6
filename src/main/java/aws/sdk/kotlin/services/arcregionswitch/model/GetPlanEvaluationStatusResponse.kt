/*
 * Holds the result of a plan evaluation status read: the evaluation state, the evaluated version
 * and time, the Region, one page of warnings and a token for the next page. planArn is the only
 * required field. build rejects a null planArn with the IllegalArgumentException from
 * requireNotNull, while correctErrors can first replace a null with a placeholder so that build
 * succeeds.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The last evaluation of a plan and one page of its warnings. */
public class GetPlanEvaluationStatusResponse private constructor(builder: Builder) {
    public val evaluationState: EvaluationStatus? = builder.evaluationState
    public val lastEvaluatedVersion: kotlin.String? = builder.lastEvaluatedVersion
    public val lastEvaluationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.lastEvaluationTime
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * Non-null once constructed; if the builder still holds null, the exception message names the
     * field.
     */
    public val planArn: kotlin.String = requireNotNull(builder.planArn) { "A non-null value must be provided for planArn" }
    public val region: kotlin.String? = builder.region
    public val warnings: kotlin.collections.List<ResourceWarning>? = builder.warnings

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.GetPlanEvaluationStatusResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var evaluationState: EvaluationStatus? = null
        public var lastEvaluatedVersion: kotlin.String? = null
        public var lastEvaluationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var nextToken: kotlin.String? = null
        public var planArn: kotlin.String? = null
        public var region: kotlin.String? = null
        public var warnings: kotlin.collections.List<ResourceWarning>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.GetPlanEvaluationStatusResponse = GetPlanEvaluationStatusResponse(this)

        /**
         * Must run before build to avoid the exception; it touches only planArn, and every other
         * unset field stays null.
         */
        internal fun correctErrors(): Builder = apply {
            if (planArn == null) planArn = ""
        }
    }
}
