package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An Amazon CloudWatch alarm associated with a Region switch plan.
 */
public class AssociatedAlarm private constructor(builder: Builder) {
    /**
     * The type of alarm.
     */
    public val alarmType: AlarmType = requireNotNull(builder.alarmType) { "A non-null value must be provided for alarmType" }

    /**
     * The Amazon Resource Name (ARN) of an IAM role in another account that provides cross-account access to the CloudWatch alarm.
     */
    public val crossAccountRole: String? = builder.crossAccountRole

    /**
     * The external ID used to assume the cross-account role when accessing the CloudWatch alarm in another account.
     */
    public val externalId: String? = builder.externalId

    /**
     * The Amazon Resource Name (ARN) or alarm name of the CloudWatch alarm.
     */
    public val resourceIdentifier: String = requireNotNull(builder.resourceIdentifier) { "A non-null value must be provided for resourceIdentifier" }

    public companion object {
        /**
         * Throws IllegalArgumentException if the block leaves alarmType or resourceIdentifier
         * null.
         */
        public operator fun invoke(block: Builder.() -> Unit): AssociatedAlarm = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AssociatedAlarm(")
        append("alarmType=$alarmType,")
        append("crossAccountRole=$crossAccountRole,")
        append("externalId=$externalId,")
        append("resourceIdentifier=$resourceIdentifier)")
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, in the same order; a null optional
        // field contributes 0.
        var result = alarmType.hashCode()
        result = 31 * result + (crossAccountRole?.hashCode() ?: 0)
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + resourceIdentifier.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AssociatedAlarm

        if (alarmType != other.alarmType) return false
        if (crossAccountRole != other.crossAccountRole) return false
        if (externalId != other.externalId) return false
        if (resourceIdentifier != other.resourceIdentifier) return false

        return true
    }

    /**
     * Starts from this instance's values, so only the fields set in block change; build()
     * re-checks the required ones, so setting alarmType or resourceIdentifier to null here throws.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): AssociatedAlarm = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The type of alarm.
         */
        public var alarmType: AlarmType? = null

        /**
         * The Amazon Resource Name (ARN) of an IAM role in another account that provides cross-account access to the CloudWatch alarm.
         */
        public var crossAccountRole: String? = null

        /**
         * The external ID used to assume the cross-account role when accessing the CloudWatch alarm in another account.
         */
        public var externalId: String? = null

        /**
         * The Amazon Resource Name (ARN) or alarm name of the CloudWatch alarm.
         */
        public var resourceIdentifier: String? = null

        @PublishedApi
        internal constructor()

        // Published because the public inline copy() calls it, even though it is internal.
        @PublishedApi
        internal constructor(x: AssociatedAlarm) : this() {
            this.alarmType = x.alarmType
            this.crossAccountRole = x.crossAccountRole
            this.externalId = x.externalId
            this.resourceIdentifier = x.resourceIdentifier
        }

        @PublishedApi
        internal fun build(): AssociatedAlarm = AssociatedAlarm(this)

        // Replaces missing required values with placeholders, an SdkUnknown alarm type and an
        // empty identifier, so a following build() passes its non-null checks instead of throwing.
        // Fields already set and the optional ones are left as they are.
        internal fun correctErrors(): Builder {
            if (alarmType == null) alarmType = AlarmType.SdkUnknown("no value provided")
            if (resourceIdentifier == null) resourceIdentifier = ""
            return this
        }
    }
}
