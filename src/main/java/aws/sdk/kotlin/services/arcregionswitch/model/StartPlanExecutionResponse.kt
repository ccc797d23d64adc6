package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * All five members are nullable, and build accepts any combination, including all null.
 */
public class StartPlanExecutionResponse private constructor(builder: Builder) {
    /**
     * The target Amazon Web Services Region to which the workload has been activated.
     */
    public val activateRegion: kotlin.String? = builder.activateRegion

    /**
     * The Amazon Web Services Region from which the workload has been deactivated.
     */
    public val deactivateRegion: kotlin.String? = builder.deactivateRegion

    /**
     * A unique string that identifies this execution.
     */
    public val executionId: kotlin.String? = builder.executionId

    /**
     * The ARN of the plan.
     */
    public val plan: kotlin.String? = builder.plan

    /**
     * The plan version.
     */
    public val planVersion: kotlin.String? = builder.planVersion

    public companion object {
        /**
         * Unassigned members stay null, so StartPlanExecutionResponse {} is valid and prints every
         * member as "null".
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("StartPlanExecutionResponse(")
        append("activateRegion=$activateRegion,")
        append("deactivateRegion=$deactivateRegion,")
        append("executionId=$executionId,")
        append("plan=$plan,")
        append("planVersion=$planVersion")
        append(")")
    }

    /**
     * Must cover exactly the members equals compares. Null adds 0, so an all-null response hashes
     * to 0. With only planVersion set the result is its hash, and activateRegion alone gives its
     * hash times 923521 (31 to the fourth), wrapping on overflow.
     */
    override fun hashCode(): kotlin.Int {
        var result = activateRegion?.hashCode() ?: 0
        result = 31 * result + (deactivateRegion?.hashCode() ?: 0)
        result = 31 * result + (executionId?.hashCode() ?: 0)
        result = 31 * result + (plan?.hashCode() ?: 0)
        result = 31 * result + (planVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires an exact class match, and is also false for null.
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionResponse

        if (activateRegion != other.activateRegion) return false
        if (deactivateRegion != other.deactivateRegion) return false
        if (executionId != other.executionId) return false
        if (plan != other.plan) return false
        if (planVersion != other.planVersion) return false

        return true
    }

    /**
     * Create a new [StartPlanExecutionResponse] builder initialized with all the properties of this [StartPlanExecutionResponse] instance.
     * @param block A lambda with a [StartPlanExecutionResponse.Builder] as receiver that is used to configure the new [StartPlanExecutionResponse]
     * @return A new [StartPlanExecutionResponse] instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The target Amazon Web Services Region to which the workload has been activated.
         */
        public var activateRegion: kotlin.String? = null

        /**
         * The Amazon Web Services Region from which the workload has been deactivated.
         */
        public var deactivateRegion: kotlin.String? = null

        /**
         * A unique string that identifies this execution.
         */
        public var executionId: kotlin.String? = null

        /**
         * The ARN of the plan.
         */
        public var plan: kotlin.String? = null

        /**
         * The plan version.
         */
        public var planVersion: kotlin.String? = null

        public constructor()

        // Published so the public inline copy can call it. It copies all five members.
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionResponse) : this() {
            this.activateRegion = x.activateRegion
            this.deactivateRegion = x.deactivateRegion
            this.executionId = x.executionId
            this.plan = x.plan
            this.planVersion = x.planVersion
        }

        // Published for the same reason, and no member is checked.
        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionResponse = aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
