/*
 * Holds one immutable set of DocumentDB switch settings, which callers can only create through the
 * nested Builder, either with the companion `invoke` block or with `copy`. Data flows one way: the
 * block fills the Builder's mutable fields, and `build` passes the Builder to the private
 * constructor, which copies each field into a read-only property. The constructor is where
 * validation happens: the cluster ARN list and the global cluster identifier must be non-null, and
 * all other fields keep their defaults or nulls. Equality, hashing and the string form all cover
 * the same seven properties.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The constructor reads the Builder once; if `databaseClusterArns` or `globalClusterIdentifier` is
 * still null, `requireNotNull` throws IllegalArgumentException with the shown message, so no
 * instance exists without them.
 */
public class DocumentDbConfiguration private constructor(builder: Builder) {
    /**
     * Default switch behavior (switchoverOnly or failover)
     */
    public val behavior: DocumentDbDefaultBehavior = builder.behavior

    /**
     * IAM role ARN for cross-account operations
     */
    public val crossAccountRole: kotlin.String? = builder.crossAccountRole

    /**
     * List of DocumentDB cluster ARNs
     */
    public val databaseClusterArns: List<kotlin.String> = requireNotNull(builder.databaseClusterArns) { "A non-null value must be provided for databaseClusterArns" }

    /**
     * External ID for cross-account IAM role assumption
     */
    public val externalId: kotlin.String? = builder.externalId

    /**
     * Global cluster identifier
     */
    public val globalClusterIdentifier: kotlin.String = requireNotNull(builder.globalClusterIdentifier) { "A non-null value must be provided for globalClusterIdentifier" }

    /**
     * Timeout duration in minutes
     */
    public val timeoutMinutes: kotlin.Int = builder.timeoutMinutes

    /**
     * Ungraceful behavior configuration
     */
    public val ungraceful: DocumentDbUngraceful? = builder.ungraceful

    override fun toString(): kotlin.String = buildString {
        append("DocumentDbConfiguration(")
        append("behavior=$behavior,")
        append("crossAccountRole=$crossAccountRole,")
        append("databaseClusterArns=$databaseClusterArns,")
        append("externalId=$externalId,")
        append("globalClusterIdentifier=$globalClusterIdentifier,")
        append("timeoutMinutes=$timeoutMinutes,")
        append("ungraceful=$ungraceful")
        append(")")
    }

    /**
     * The hash is folded with a multiplier of 31 in the same field order that `equals` compares; a
     * null optional field adds 0, so equal objects always get equal hashes.
     */
    override fun hashCode(): kotlin.Int {
        var result = behavior.hashCode()
        result = 31 * result + (crossAccountRole?.hashCode() ?: 0)
        result = 31 * result + (databaseClusterArns.hashCode())
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + (globalClusterIdentifier.hashCode())
        result = 31 * result + timeoutMinutes
        result = 31 * result + (ungraceful?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing the runtime classes rejects any object that is not a DocumentDbConfiguration
        // before the cast below.
        if (other == null || this::class != other::class) return false

        other as DocumentDbConfiguration

        if (behavior != other.behavior) return false
        if (crossAccountRole != other.crossAccountRole) return false
        if (databaseClusterArns != other.databaseClusterArns) return false
        if (externalId != other.externalId) return false
        if (globalClusterIdentifier != other.globalClusterIdentifier) return false
        if (timeoutMinutes != other.timeoutMinutes) return false
        if (ungraceful != other.ungraceful) return false

        return true
    }

    /**
     * `copy` starts a Builder from this instance's values and lets the block override some of
     * them. The new object shares the same `databaseClusterArns` list reference unless the block
     * replaces it.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DocumentDbConfiguration = Builder(this).apply(block).build()

    public companion object {
        // This lets callers write `DocumentDbConfiguration { ... }`. Leaving `databaseClusterArns`
        // or `globalClusterIdentifier` unset makes `build` throw.
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DocumentDbConfiguration = Builder().apply(block).build()
    }

    /**
     * Unlike the required fields, `behavior` starts at the SwitchoverOnly object (the result of
     * `fromValue("switchoverOnly")`), and `timeoutMinutes` starts at 60. The optional strings and
     * `ungraceful` start as null.
     */
    @SdkDsl
    public class Builder {
        /**
         * Default switch behavior (switchoverOnly or failover)
         */
        public var behavior: DocumentDbDefaultBehavior = DocumentDbDefaultBehavior.fromValue("switchoverOnly")

        /**
         * IAM role ARN for cross-account operations
         */
        public var crossAccountRole: kotlin.String? = null

        /**
         * List of DocumentDB cluster ARNs
         */
        public var databaseClusterArns: List<kotlin.String>? = null

        /**
         * External ID for cross-account IAM role assumption
         */
        public var externalId: kotlin.String? = null

        /**
         * Global cluster identifier
         */
        public var globalClusterIdentifier: kotlin.String? = null

        /**
         * Timeout duration in minutes
         */
        public var timeoutMinutes: kotlin.Int = 60

        /**
         * Ungraceful behavior configuration
         */
        public var ungraceful: DocumentDbUngraceful? = null

        @PublishedApi
        internal constructor()

        /**
         * Seeds every field from an existing instance so that `copy` changes only what its block
         * sets.
         */
        @PublishedApi
        internal constructor(x: DocumentDbConfiguration) : this() {
            this.behavior = x.behavior
            this.crossAccountRole = x.crossAccountRole
            this.databaseClusterArns = x.databaseClusterArns
            this.externalId = x.externalId
            this.globalClusterIdentifier = x.globalClusterIdentifier
            this.timeoutMinutes = x.timeoutMinutes
            this.ungraceful = x.ungraceful
        }

        /**
         * Ungraceful behavior configuration
         */
        public inline fun ungraceful(block: DocumentDbUngraceful.Builder.() -> kotlin.Unit) {
            // Each call builds a new DocumentDbUngraceful from the block and replaces any earlier
            // value, so nothing is merged with a previous configuration.
            this.ungraceful = DocumentDbUngraceful { block() }
        }

        @PublishedApi
        internal fun build(): DocumentDbConfiguration = DocumentDbConfiguration(this)

        /**
         * Replaces a missing cluster list with an empty list and a missing identifier with an
         * empty string, so a later `build` passes the constructor's null checks. Fields that are
         * already set are left as they are.
         */
        internal fun correctErrors(): Builder {
            if (databaseClusterArns == null) databaseClusterArns = emptyList()
            if (globalClusterIdentifier == null) globalClusterIdentifier = ""
            return this
        }
    }
}
