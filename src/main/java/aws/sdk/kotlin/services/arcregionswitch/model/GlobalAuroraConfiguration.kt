/*
 * Describes an Aurora global database step: the global cluster and member clusters to act on, the
 * default behavior, an optional cross-account role and external ID, and a timeout. Builder fields
 * start with defaults or null, and build copies them. build rejects a null cluster list or a null
 * identifier, and correctErrors can fill those two fields first so that build succeeds.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Configuration for an Aurora global database step. */
public class GlobalAuroraConfiguration private constructor(builder: Builder) {
    public val behavior: GlobalAuroraDefaultBehavior = builder.behavior
    public val crossAccountRole: String? = builder.crossAccountRole
    public val databaseClusterArns: List<String> = requireNotNull(builder.databaseClusterArns) { "A non-null value must be provided for databaseClusterArns" }
    public val externalId: String? = builder.externalId
    public val globalClusterIdentifier: String = requireNotNull(builder.globalClusterIdentifier) { "A non-null value must be provided for globalClusterIdentifier" }
    public val timeoutMinutes: Int = builder.timeoutMinutes

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GlobalAuroraConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Defaults to SwitchoverOnly through fromValue("switchoverOnly"); a string that fromValue
         * does not match would produce SdkUnknown instead.
         */
        public var behavior: GlobalAuroraDefaultBehavior = GlobalAuroraDefaultBehavior.fromValue("switchoverOnly")
        public var crossAccountRole: String? = null
        public var databaseClusterArns: List<String>? = null
        public var externalId: String? = null
        public var globalClusterIdentifier: String? = null
        /**
         * Defaults to 60 and is a non-null Int, so an unset builder yields 60; no range is
         * enforced.
         */
        public var timeoutMinutes: Int = 60

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GlobalAuroraConfiguration = GlobalAuroraConfiguration(this)

        internal fun correctErrors(): Builder {
            // Only fields that are still null are filled: the cluster list becomes an empty list
            // and the identifier gets a placeholder string.
            if (databaseClusterArns == null) databaseClusterArns = emptyList()
            if (globalClusterIdentifier == null) globalClusterIdentifier = ""
            return this
        }
    }
}
