package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * planArn and targetRegion are documented as required, yet both are nullable and nothing in this
 * class rejects null.
 */
public class StartPlanExecutionRequest private constructor(builder: Builder) {
    public val action: aws.sdk.kotlin.services.arcregionswitch.model.ExecutionAction? = builder.action

    /**
     * A unique string that identifies this request. If you don't provide one, Amazon Web Services will generate one for you.
     */
    public val clientToken: kotlin.String? = builder.clientToken

    /**
     * A plan execution comment.
     */
    public val comment: kotlin.String? = builder.comment

    /**
     * The latest plan version.
     */
    public val latestVersion: kotlin.String? = builder.latestVersion
    public val mode: aws.sdk.kotlin.services.arcregionswitch.model.ExecutionMode? = builder.mode

    /**
     * The Amazon Resource Name (ARN) of the plan.
     * This member is required.
     */
    public val planArn: kotlin.String? = builder.planArn
    public val recoveryExecutionId: kotlin.String? = builder.recoveryExecutionId

    /**
     * You launch the workload into the specific target Amazon Web Services Region.
     * This member is required.
     */
    public val targetRegion: kotlin.String? = builder.targetRegion

    public companion object {
        /**
         * Builds from an empty builder, so any member not assigned in the block stays null,
         * including the required ones.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionRequest = Builder().apply(block).build()
    }

    /**
     * Every member is printed in declaration order, including clientToken and comment. A null
     * member prints as "null".
     */
    override fun toString(): kotlin.String = buildString {
        append("StartPlanExecutionRequest(")
        append("action=$action,")
        append("clientToken=$clientToken,")
        append("comment=$comment,")
        append("latestVersion=$latestVersion,")
        append("mode=$mode,")
        append("planArn=$planArn,")
        append("recoveryExecutionId=$recoveryExecutionId,")
        append("targetRegion=$targetRegion")
        append(")")
    }

    /**
     * Hashes the same eight members as equals, in the same order. action is multiplied by 31 seven
     * times, so Int arithmetic overflows and wraps silently; this changes the value but never
     * throws. With only targetRegion set, the result equals its hash.
     */
    override fun hashCode(): kotlin.Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (clientToken?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (latestVersion?.hashCode() ?: 0)
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + (planArn?.hashCode() ?: 0)
        result = 31 * result + (recoveryExecutionId?.hashCode() ?: 0)
        result = 31 * result + (targetRegion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires an exact class match. A null other fails here, before the cast below.
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionRequest

        if (action != other.action) return false
        if (clientToken != other.clientToken) return false
        if (comment != other.comment) return false
        if (latestVersion != other.latestVersion) return false
        if (mode != other.mode) return false
        if (planArn != other.planArn) return false
        if (recoveryExecutionId != other.recoveryExecutionId) return false
        if (targetRegion != other.targetRegion) return false

        return true
    }

    /**
     * Create a new [StartPlanExecutionRequest] builder initialized with all the properties of this [StartPlanExecutionRequest] instance.
     * @param block A lambda with a [StartPlanExecutionRequest.Builder] as receiver that is used to configure the new [StartPlanExecutionRequest]
     * @return A new [StartPlanExecutionRequest] instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var action: aws.sdk.kotlin.services.arcregionswitch.model.ExecutionAction? = null

        /**
         * A unique string that identifies this request. If you don't provide one, Amazon Web Services will generate one for you.
         */
        public var clientToken: kotlin.String? = null

        /**
         * A plan execution comment.
         */
        public var comment: kotlin.String? = null

        /**
         * The latest plan version.
         */
        public var latestVersion: kotlin.String? = null
        public var mode: aws.sdk.kotlin.services.arcregionswitch.model.ExecutionMode? = null

        /**
         * The Amazon Resource Name (ARN) of the plan.
         * This member is required.
         */
        public var planArn: kotlin.String? = null
        public var recoveryExecutionId: kotlin.String? = null

        /**
         * You launch the workload into the specific target Amazon Web Services Region.
         * This member is required.
         */
        public var targetRegion: kotlin.String? = null

        public constructor()

        // Published so the inline copy can reach it from caller code. It copies all eight members,
        // so copy with an empty block yields an equal request.
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionRequest) : this() {
            this.action = x.action
            this.clientToken = x.clientToken
            this.comment = x.comment
            this.latestVersion = x.latestVersion
            this.mode = x.mode
            this.planArn = x.planArn
            this.recoveryExecutionId = x.recoveryExecutionId
            this.targetRegion = x.targetRegion
        }

        // Performs no validation, so required members may still be null in the built request.
        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionRequest = aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
