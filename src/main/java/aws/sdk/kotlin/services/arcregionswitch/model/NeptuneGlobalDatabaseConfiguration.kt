package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The configuration for an Amazon Neptune global database.
 * @param behavior DEPRECATED. Use <code>ungraceful</code> instead. Behavior for the Amazon Neptune global database cluster operation.
 * @param crossAccountRole The cross-account role that you can use to manage your Amazon Neptune global clusters.
 * @param externalId The external ID that you can use to manage your Amazon Neptune global clusters.
 * @param globalClusterIdentifier The identifier of the Amazon Neptune cluster for the global database.
 * @param regionDatabaseClusterArns A map of database cluster IDs to their corresponding Region names.
 * @param timeoutMinutes DEPRECATED. Use <code>ungraceful</code> instead for Neptune. The timeout for the switchover operation.
 * @param ungraceful Configuration for an ungraceful takeover that handles unavailable target Regions.
 */
class NeptuneGlobalDatabaseConfiguration private constructor(builder: Builder) {
    /**
     * DEPRECATED. Use <code>ungraceful</code> instead. Behavior for the Amazon Neptune global database cluster operation.
     */
    val behavior: NeptuneDefaultBehavior = builder.behavior

    /**
     * The cross-account role that you can use to manage your Amazon Neptune global clusters.
     */
    val crossAccountRole: String? = builder.crossAccountRole

    /**
     * The external ID that you can use to manage your Amazon Neptune global clusters.
     */
    val externalId: String? = builder.externalId

    /**
     * The identifier of the Amazon Neptune cluster for the global database.
     */
    val globalClusterIdentifier: String = requireNotNull(builder.globalClusterIdentifier) { "A non-null value must be provided for globalClusterIdentifier" }

    /**
     * A map of database cluster IDs to their corresponding Region names.
     */
    val regionDatabaseClusterArns: Map<String, String> = requireNotNull(builder.regionDatabaseClusterArns) { "A non-null value must be provided for regionDatabaseClusterArns" }

    /**
     * DEPRECATED. Use <code>ungraceful</code> instead for Neptune. The timeout for the switchover operation.
     */
    val timeoutMinutes: Int = builder.timeoutMinutes

    /**
     * Configuration for an ungraceful takeover that handles unavailable target Regions.
     */
    val ungraceful: NeptuneUngraceful? = builder.ungraceful

    companion object {
        /**
         * build() throws IllegalArgumentException if globalClusterIdentifier or
         * regionDatabaseClusterArns is still null after the block; the other fields may be left
         * unset.
         */
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("NeptuneGlobalDatabaseConfiguration(")
        append("behavior=$behavior,")
        append("crossAccountRole=$crossAccountRole,")
        append("externalId=$externalId,")
        append("globalClusterIdentifier=$globalClusterIdentifier,")
        append("regionDatabaseClusterArns=$regionDatabaseClusterArns,")
        append("timeoutMinutes=$timeoutMinutes,")
        append("ungraceful=$ungraceful")
        append(")")
    }

    override fun hashCode(): Int {
        // behavior, globalClusterIdentifier, regionDatabaseClusterArns and timeoutMinutes are
        // non-null and hash directly, while the nullable fields hash as 0 when null. Field order
        // matches equals.
        var result = behavior.hashCode()
        result = 31 * result + (crossAccountRole?.hashCode() ?: 0)
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + (globalClusterIdentifier.hashCode())
        result = 31 * result + (regionDatabaseClusterArns.hashCode())
        result = 31 * result + (timeoutMinutes.hashCode())
        result = 31 * result + (ungraceful?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match; the class is final, so this behaves like a type check.
        if (other == null || this::class != other::class) return false

        other as NeptuneGlobalDatabaseConfiguration

        if (behavior != other.behavior) return false
        if (crossAccountRole != other.crossAccountRole) return false
        if (externalId != other.externalId) return false
        if (globalClusterIdentifier != other.globalClusterIdentifier) return false
        if (regionDatabaseClusterArns != other.regionDatabaseClusterArns) return false
        if (timeoutMinutes != other.timeoutMinutes) return false
        if (ungraceful != other.ungraceful) return false

        return true
    }

    /**
     * The builder starts from this object's values, so required fields are already set. copy
     * throws only if the block sets one of them back to null.
     */
    inline fun copy(block: Builder.() -> Unit = {}): NeptuneGlobalDatabaseConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * DEPRECATED. Use <code>ungraceful</code> instead. Behavior for the Amazon Neptune global database cluster operation.
         */
        var behavior: NeptuneDefaultBehavior = NeptuneDefaultBehavior.fromValue("switchoverOnly")

        /**
         * The cross-account role that you can use to manage your Amazon Neptune global clusters.
         */
        var crossAccountRole: String? = null

        /**
         * The external ID that you can use to manage your Amazon Neptune global clusters.
         */
        var externalId: String? = null

        /**
         * The identifier of the Amazon Neptune cluster for the global database.
         */
        var globalClusterIdentifier: String? = null

        /**
         * A map of database cluster IDs to their corresponding Region names.
         */
        var regionDatabaseClusterArns: Map<String, String>? = null

        /**
         * DEPRECATED. Use <code>ungraceful</code> instead for Neptune. The timeout for the switchover operation.
         */
        var timeoutMinutes: Int = 60

        /**
         * Configuration for an ungraceful takeover that handles unavailable target Regions.
         */
        var ungraceful: NeptuneUngraceful? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: NeptuneGlobalDatabaseConfiguration) : this() {
            this.behavior = x.behavior
            this.crossAccountRole = x.crossAccountRole
            this.externalId = x.externalId
            this.globalClusterIdentifier = x.globalClusterIdentifier
            // The same map instance is assigned; no copy is made here.
            this.regionDatabaseClusterArns = x.regionDatabaseClusterArns
            // An object built without setting timeoutMinutes carries the default 60, and that is
            // copied like any other value.
            this.timeoutMinutes = x.timeoutMinutes
            this.ungraceful = x.ungraceful
        }

        @PublishedApi
        internal fun build(): NeptuneGlobalDatabaseConfiguration = NeptuneGlobalDatabaseConfiguration(this)

        // Replaces any earlier ungraceful value with a newly built one; fields are not merged with
        // the previous configuration.
        inline fun ungraceful(noinline block: NeptuneUngraceful.Builder.() -> Unit) {
            ungraceful = NeptuneUngraceful(block)
        }

        // Fills the two required fields with empty values so build() does not throw. behavior and
        // timeoutMinutes already have defaults (switchoverOnly and 60), and the nullable fields
        // stay null.
        internal fun correctErrors(): Builder = apply {
            if (globalClusterIdentifier == null) globalClusterIdentifier = ""
            if (regionDatabaseClusterArns == null) regionDatabaseClusterArns = emptyMap()
        }
    }
}
