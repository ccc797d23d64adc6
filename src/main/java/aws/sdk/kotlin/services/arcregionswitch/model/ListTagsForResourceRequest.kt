/*
 * Wraps the single resource identifier for a tag-listing request as an immutable value. It is
 * filled in through the Builder inside a lambda given to the companion invoke or to copy, then
 * fixed by build.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

class ListTagsForResourceRequest private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListTagsForResourceRequest = Builder().apply(block).build()
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListTagsForResourceRequest = Builder(this).apply(block).build()

    override fun toString(): kotlin.String = buildString {
        append("ListTagsForResourceRequest(")
        append("arn=$arn")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With one field, the hash is just that string's hash, or 0 when arn is null.
        var result = arn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Only an object of this exact class can be equal; after that, the arn values decide.
        if (other == null || this::class != other::class) return false

        other as ListTagsForResourceRequest

        if (arn != other.arn) return false

        return true
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null

        @PublishedApi
        internal constructor()
        /**
         * Seeds a builder from an existing request, so copy keeps arn unless the block overwrites
         * it.
         */
        @PublishedApi
        internal constructor(x: ListTagsForResourceRequest) : this() {
            this.arn = x.arn
        }

        @PublishedApi
        internal fun build(): ListTagsForResourceRequest = ListTagsForResourceRequest(this)

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
