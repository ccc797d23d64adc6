/*
 * Identifies the Kubernetes resources to scale by API version and kind, and both are required.
 * build throws IllegalArgumentException through requireNotNull if either is null, unless
 * correctErrors has first replaced the nulls with placeholder strings.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The API version and kind of the Kubernetes resources to scale. */
public class KubernetesResourceType private constructor(builder: Builder) {
    public val apiVersion: String = requireNotNull(builder.apiVersion) { "A non-null value must be provided for apiVersion" }
    public val kind: String = requireNotNull(builder.kind) { "A non-null value must be provided for kind" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): KubernetesResourceType = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiVersion: String? = null
        public var kind: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KubernetesResourceType = KubernetesResourceType(this)

        /**
         * Fills only the fields that are still null, so values set earlier are kept, and returns
         * the same builder for chaining into build.
         */
        internal fun correctErrors(): Builder {
            if (apiVersion == null) apiVersion = ""
            if (kind == null) kind = ""
            return this
        }
    }
}
