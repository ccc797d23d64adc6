/*
 * Carries one page of health-check results plus the token for the next page, as an immutable value
 * made from a mutable Builder. The companion invoke starts from an empty builder and copy starts
 * from one seeded with this object's values. Both end in build, which passes the builder to the
 * private constructor.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

class ListRoute53HealthChecksResponse private constructor(builder: Builder) {
    public val healthChecks: kotlin.collections.List<Route53HealthCheck>? = builder.healthChecks

    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListRoute53HealthChecksResponse = Builder().apply(block).build()
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListRoute53HealthChecksResponse = Builder(this).apply(block).build()

    override fun toString(): kotlin.String = buildString {
        append("ListRoute53HealthChecksResponse(")
        append("healthChecks=$healthChecks,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Computes 31 * listHash + tokenHash with null as 0; a list's hash follows its elements,
        // so equal contents hash alike.
        var result = healthChecks?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListRoute53HealthChecksResponse

        // List comparison goes element by element in order, so two responses holding equal items
        // match even when the list objects differ.
        if (healthChecks != other.healthChecks) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var healthChecks: kotlin.collections.List<Route53HealthCheck>? = null

        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListRoute53HealthChecksResponse) : this() {
            // Assigns the list reference, not its elements, so a copied response and its source
            // share one list.
            this.healthChecks = x.healthChecks
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListRoute53HealthChecksResponse = ListRoute53HealthChecksResponse(this)

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
