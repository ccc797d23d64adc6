/*
 * Names one Kubernetes resource to scale by name and namespace, both required, with an optional
 * HPA name. build enforces the required pair through requireNotNull, and correctErrors can fill
 * nulls beforehand.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A Kubernetes resource to scale. */
public class KubernetesScalingResource private constructor(builder: Builder) {
    /**
     * Optional and left out of correctErrors, so it stays null when unset.
     */
    public val hpaName: String? = builder.hpaName
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val namespace: String = requireNotNull(builder.namespace) { "A non-null value must be provided for namespace" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): KubernetesScalingResource = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var hpaName: String? = null
        public var name: String? = null
        public var namespace: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KubernetesScalingResource = KubernetesScalingResource(this)

        /**
         * name and namespace are filled independently, so a builder with only name set gets a
         * placeholder for namespace alone.
         */
        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            if (namespace == null) namespace = ""
            return this
        }
    }
}
