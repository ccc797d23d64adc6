/*
 * Carries the input for removing tags: the target arn and the list of tag keys to remove. Both are
 * nullable and unchecked here, so build() succeeds with either one unset. The builder is reachable
 * only through the companion invoke.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Removes tags from a resource. */
public class UntagResourceRequest private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn
    public val resourceTagKeys: kotlin.collections.List<kotlin.String>? = builder.resourceTagKeys

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.UntagResourceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var resourceTagKeys: kotlin.collections.List<kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.UntagResourceRequest = UntagResourceRequest(this)
    }
}
