/*
 * Configures a manual approval step with a required approval role and a timeout. build throws
 * IllegalArgumentException if approvalRole is null. correctErrors prevents that by setting an
 * empty string.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Configuration for a manual approval step. */
public class ExecutionApprovalConfiguration private constructor(builder: Builder) {
    /**
     * requireNotNull throws with this message when no role was set.
     */
    public val approvalRole: String = requireNotNull(builder.approvalRole) { "A non-null value must be provided for approvalRole" }
    public val timeoutMinutes: Int = builder.timeoutMinutes

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ExecutionApprovalConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var approvalRole: String? = null
        /**
         * Defaults to 60 minutes when the block leaves it unset.
         */
        public var timeoutMinutes: Int = 60

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExecutionApprovalConfiguration = ExecutionApprovalConfiguration(this)

        internal fun correctErrors(): Builder {
            if (approvalRole == null) approvalRole = ""
            return this
        }
    }
}
