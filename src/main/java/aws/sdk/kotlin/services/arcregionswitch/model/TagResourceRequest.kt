/*
 * Immutable request model carrying an ARN and a map of tags, both nullable and never checked here.
 * The companion invoke builds an empty Builder, runs the caller's block on it, then calls build,
 * which hands the builder to the private constructor so each field is read once. copy seeds a
 * Builder from an existing instance, so the block only changes what it sets.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TagResourceRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the plan or region switch FIS experiment.
     */
    public val arn: kotlin.String? = builder.arn
    /**
     * The key-value pairs to associate with the resource.
     */
    public val tags: kotlin.collections.Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.TagResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TagResourceRequest(")
        append("arn=$arn,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and each further field is folded in as 31 * result + hash,
        // so equal instances always hash alike.
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is means an instance of any other class is never
        // equal.
        if (javaClass != other?.javaClass) return false

        other as TagResourceRequest

        if (arn != other.arn) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.TagResourceRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the plan or region switch FIS experiment.
         */
        public var arn: kotlin.String? = null
        /**
         * The key-value pairs to associate with the resource.
         */
        public var tags: kotlin.collections.Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.TagResourceRequest) : this() {
            this.arn = x.arn
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.TagResourceRequest = TagResourceRequest(this)

        // Nothing to fill in, as neither field is required by the constructor.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
