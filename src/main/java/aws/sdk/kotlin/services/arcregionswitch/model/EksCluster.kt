/*
 * Identifies an EKS cluster by its ARN, with an optional cross-account role and external ID. build
 * throws IllegalArgumentException if clusterArn was never set, unless correctErrors has filled it
 * first.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/** An EKS cluster. */
public class EksCluster private constructor(builder: Builder) {
    /**
     * requireNotNull throws with this message when the builder still holds null.
     */
    public val clusterArn: String = requireNotNull(builder.clusterArn) { "A non-null value must be provided for clusterArn" }
    public val crossAccountRole: String? = builder.crossAccountRole
    public val externalId: String? = builder.externalId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EksCluster = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clusterArn: String? = null
        public var crossAccountRole: String? = null
        public var externalId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EksCluster = EksCluster(this)

        internal fun correctErrors(): Builder {
            // Sets an empty ARN when none was given, so the requireNotNull check in build passes.
            if (clusterArn == null) clusterArn = ""
            return this
        }
    }
}
