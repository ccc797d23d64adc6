package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * A summary of information about a recovery plan in AWS Region switch.
 */
public class AbbreviatedPlan private constructor(builder: Builder) {
    /**
     * The name of the active execution plan.
     */
    public val activePlanExecution: kotlin.String? = builder.activePlanExecution

    /**
     * The Amazon Resource Name (ARN) of the recovery plan.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The description of the recovery plan.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The Amazon Resource Name (ARN) of the Identity and Access Management role used for the recovery plan.
     */
    public val executionRole: kotlin.String? = builder.executionRole

    /**
     * The name of the recovery plan.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * The identifier of the recovery plan owner.
     */
    public val owner: kotlin.String = requireNotNull(builder.owner) { "A non-null value must be provided for owner" }

    /**
     * The primary AWS Region used in the recovery plan.
     */
    public val primaryRegion: kotlin.String? = builder.primaryRegion

    /**
     * The recovery approach for the recovery plan.
     */
    public val recoveryApproach: aws.sdk.kotlin.services.arcregionswitch.model.RecoveryApproach = requireNotNull(builder.recoveryApproach) { "A non-null value must be provided for recoveryApproach" }

    /**
     * The maximum time duration allowed for recovery to take (RTO).
     */
    public val recoveryTimeObjectiveMinutes: kotlin.Int? = builder.recoveryTimeObjectiveMinutes

    /**
     * The AWS Regions used in the recovery plan.
     */
    public val regions: List<kotlin.String> = requireNotNull(builder.regions) { "A non-null value must be provided for regions" }

    /**
     * The date and time that the recovery plan was updated, in UTC.
     */
    public val updatedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.updatedAt

    /**
     * The version of the recovery plan.
     */
    public val version: kotlin.String? = builder.version

    /**
     * Builds a plan from a builder block. build throws IllegalArgumentException when arn, name,
     * owner, recoveryApproach or regions is still null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.AbbreviatedPlan = Builder().apply(block).build()
    }

    /**
     * Prints every field in declaration order, including nulls.
     */
    override fun toString(): kotlin.String = buildString {
        append("AbbreviatedPlan(")
        append("activePlanExecution=$activePlanExecution,")
        append("arn=$arn,")
        append("description=$description,")
        append("executionRole=$executionRole,")
        append("name=$name,")
        append("owner=$owner,")
        append("primaryRegion=$primaryRegion,")
        append("recoveryApproach=$recoveryApproach,")
        append("recoveryTimeObjectiveMinutes=$recoveryTimeObjectiveMinutes,")
        append("regions=$regions,")
        append("updatedAt=$updatedAt,")
        append("version=$version")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31, letting Int overflow wrap, and a
     * null field adds 0. With activePlanExecution null the result starts at 0, so after the arn
     * step it equals arn.hashCode(). Keep the field set in step with equals so that equal plans
     * hash alike.
     */
    override fun hashCode(): kotlin.Int {
        var result = activePlanExecution?.hashCode() ?: 0
        result = 31 * result + (arn.hashCode())
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (executionRole?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (owner.hashCode())
        result = 31 * result + (primaryRegion?.hashCode() ?: 0)
        result = 31 * result + (recoveryApproach.hashCode())
        // The minutes value is added as its own Int, so 0 and null contribute the same amount.
        result = 31 * result + (recoveryTimeObjectiveMinutes ?: 0)
        result = 31 * result + (regions.hashCode())
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same runtime class, then compares all twelve fields. regions compares
     * element by element, in order.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.arcregionswitch.model.AbbreviatedPlan

        if (activePlanExecution != other.activePlanExecution) return false
        if (arn != other.arn) return false
        if (description != other.description) return false
        if (executionRole != other.executionRole) return false
        if (name != other.name) return false
        if (owner != other.owner) return false
        if (primaryRegion != other.primaryRegion) return false
        if (recoveryApproach != other.recoveryApproach) return false
        if (recoveryTimeObjectiveMinutes != other.recoveryTimeObjectiveMinutes) return false
        if (regions != other.regions) return false
        if (updatedAt != other.updatedAt) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Starts from this plan's values, applies the block, then rebuilds. The required-field checks
     * run again, so setting one of those fields to null throws.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.AbbreviatedPlan = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name of the active execution plan.
         */
        public var activePlanExecution: kotlin.String? = null

        /**
         * The Amazon Resource Name (ARN) of the recovery plan.
         */
        public var arn: kotlin.String? = null

        /**
         * The description of the recovery plan.
         */
        public var description: kotlin.String? = null

        /**
         * The Amazon Resource Name (ARN) of the Identity and Access Management role used for the recovery plan.
         */
        public var executionRole: kotlin.String? = null

        /**
         * The name of the recovery plan.
         */
        public var name: kotlin.String? = null

        /**
         * The identifier of the recovery plan owner.
         */
        public var owner: kotlin.String? = null

        /**
         * The primary AWS Region used in the recovery plan.
         */
        public var primaryRegion: kotlin.String? = null

        /**
         * The recovery approach for the recovery plan.
         */
        public var recoveryApproach: aws.sdk.kotlin.services.arcregionswitch.model.RecoveryApproach? = null

        /**
         * The maximum time duration allowed for recovery to take (RTO).
         */
        public var recoveryTimeObjectiveMinutes: kotlin.Int? = null

        /**
         * The AWS Regions used in the recovery plan.
         */
        public var regions: List<kotlin.String>? = null

        /**
         * The date and time that the recovery plan was updated, in UTC.
         */
        public var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The version of the recovery plan.
         */
        public var version: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Assigns each field directly, so the builder refers to the same regions list object as
        // the source plan.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.AbbreviatedPlan) : this() {
            this.activePlanExecution = x.activePlanExecution
            this.arn = x.arn
            this.description = x.description
            this.executionRole = x.executionRole
            this.name = x.name
            this.owner = x.owner
            this.primaryRegion = x.primaryRegion
            this.recoveryApproach = x.recoveryApproach
            this.recoveryTimeObjectiveMinutes = x.recoveryTimeObjectiveMinutes
            this.regions = x.regions
            this.updatedAt = x.updatedAt
            this.version = x.version
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.AbbreviatedPlan = AbbreviatedPlan(this)

        // Fills only missing required values so build cannot fail on them: empty strings for arn,
        // name and owner, an SdkUnknown recovery approach, and an empty regions list. Optional
        // fields and values already set are left unchanged. Returns the same builder.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (name == null) name = ""
            if (owner == null) owner = ""
            if (recoveryApproach == null) recoveryApproach = aws.sdk.kotlin.services.arcregionswitch.model.RecoveryApproach.SdkUnknown("no value provided")
            if (regions == null) regions = emptyList()
            return this
        }
    }
}
