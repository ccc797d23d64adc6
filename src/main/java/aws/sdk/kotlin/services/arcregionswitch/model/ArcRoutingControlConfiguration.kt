/*
 * Describes routing-control state changes as lists of ArcRoutingControlState keyed by string. It
 * also carries an optional cross-account role and external id and a timeout in minutes.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Configuration for an ARC routing control step. */
public class ArcRoutingControlConfiguration private constructor(builder: Builder) {
    public val crossAccountRole: String? = builder.crossAccountRole
    public val externalId: String? = builder.externalId
    /**
     * This is the only required field: construction throws IllegalArgumentException when it is
     * null, and correctErrors replaces null with an empty map.
     */
    public val regionAndRoutingControls: Map<String, List<ArcRoutingControlState>> = requireNotNull(builder.regionAndRoutingControls) { "A non-null value must be provided for regionAndRoutingControls" }
    public val timeoutMinutes: Int = builder.timeoutMinutes

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ArcRoutingControlConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var crossAccountRole: String? = null
        public var externalId: String? = null
        public var regionAndRoutingControls: Map<String, List<ArcRoutingControlState>>? = null
        /**
         * A plain Int defaulting to 60, so it is never missing and correctErrors leaves it alone;
         * zero or negative values are not rejected here.
         */
        public var timeoutMinutes: Int = 60

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ArcRoutingControlConfiguration = ArcRoutingControlConfiguration(this)

        internal fun correctErrors(): Builder {
            if (regionAndRoutingControls == null) regionAndRoutingControls = emptyMap()
            return this
        }
    }
}
