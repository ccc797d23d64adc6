/*
 * Identifies an auto scaling group by arn, with an optional cross-account role and external id.
 * All three fields are nullable, so build never fails and correctErrors has nothing to fill.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** An EC2 Auto Scaling group. */
public class Asg private constructor(builder: Builder) {
    /**
     * Nullable here, unlike routingControlArn in ArcRoutingControlState.
     */
    public val arn: String? = builder.arn
    public val crossAccountRole: String? = builder.crossAccountRole
    public val externalId: String? = builder.externalId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Asg = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var crossAccountRole: String? = null
        public var externalId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Asg = Asg(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
