/*
 * Pairs a routing control arn with the state change to apply. Both fields are required, so
 * construction throws IllegalArgumentException naming the first missing one, routingControlArn
 * before state.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The state to set a routing control to. */
public class ArcRoutingControlState private constructor(builder: Builder) {
    public val routingControlArn: String = requireNotNull(builder.routingControlArn) { "A non-null value must be provided for routingControlArn" }
    public val state: RoutingControlStateChange = requireNotNull(builder.state) { "A non-null value must be provided for state" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ArcRoutingControlState = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var routingControlArn: String? = null
        public var state: RoutingControlStateChange? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ArcRoutingControlState = ArcRoutingControlState(this)

        internal fun correctErrors(): Builder {
            if (routingControlArn == null) routingControlArn = ""
            // Fills a missing arn with an empty string and a missing state with
            // RoutingControlStateChange.SdkUnknown carrying fixed text, so a partly filled builder
            // always builds.
            if (state == null) state = RoutingControlStateChange.SdkUnknown("no value provided")
            return this
        }
    }
}
