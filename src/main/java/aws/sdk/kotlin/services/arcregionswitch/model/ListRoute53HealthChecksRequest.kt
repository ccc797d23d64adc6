/*
 * Holds the inputs of a request to list health checks as an immutable value made from a mutable
 * Builder. Callers set fields inside a lambda passed to the companion invoke or to copy. build
 * then hands the builder to the private constructor, which reads each field once, so later changes
 * to that builder never reach the built object.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

class ListRoute53HealthChecksRequest private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn

    public val hostedZoneId: kotlin.String? = builder.hostedZoneId

    public val maxResults: kotlin.Int? = builder.maxResults

    public val nextToken: kotlin.String? = builder.nextToken

    public val recordName: kotlin.String? = builder.recordName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListRoute53HealthChecksRequest = Builder().apply(block).build()
    }

    /**
     * Starts from a builder that already holds this object's five values, so the block sets only
     * what changes; an empty block yields an equal but distinct object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListRoute53HealthChecksRequest = Builder(this).apply(block).build()

    override fun toString(): kotlin.String = buildString {
        append("ListRoute53HealthChecksRequest(")
        append("arn=$arn,")
        append("hostedZoneId=$hostedZoneId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("recordName=$recordName")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0 and adding
     * maxResults as its own value; with only maxResults = 5 set, the running result goes 0, 0, 5,
     * 155, 4805.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (hostedZoneId?.hashCode() ?: 0)
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (recordName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, then compares all five fields in turn, with two
        // nulls counting as equal.
        if (other == null || this::class != other::class) return false

        other as ListRoute53HealthChecksRequest

        if (arn != other.arn) return false
        if (hostedZoneId != other.hostedZoneId) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (recordName != other.recordName) return false

        return true
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null

        public var hostedZoneId: kotlin.String? = null

        public var maxResults: kotlin.Int? = null

        public var nextToken: kotlin.String? = null

        public var recordName: kotlin.String? = null

        /**
         * Internal but published, so the public inline copy, which is expanded into callers' code,
         * may still call the builder constructors.
         */
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListRoute53HealthChecksRequest) : this() {
            this.arn = x.arn
            this.hostedZoneId = x.hostedZoneId
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.recordName = x.recordName
        }

        @PublishedApi
        internal fun build(): ListRoute53HealthChecksRequest = ListRoute53HealthChecksRequest(this)

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
