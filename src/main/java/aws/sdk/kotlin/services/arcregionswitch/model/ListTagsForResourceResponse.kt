/*
 * Holds the tag map returned for a resource as an immutable value. It is assembled by setting
 * resourceTags on a Builder inside a lambda passed to the companion invoke or to copy, after which
 * build fixes it.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * The tags for the resource.
 */
class ListTagsForResourceResponse private constructor(builder: Builder) {
    /**
     * Null means no map was set. It differs from an empty map in equals, though both hash to 0,
     * since an empty map's hash is the sum of no entries.
     */
    public val resourceTags: kotlin.collections.Map<kotlin.String, kotlin.String>? = builder.resourceTags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListTagsForResourceResponse = Builder().apply(block).build()
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListTagsForResourceResponse = Builder(this).apply(block).build()

    override fun toString(): kotlin.String = buildString {
        append("ListTagsForResourceResponse(")
        // Prints the map with its own toString, so every key and value appears in the output.
        append("resourceTags=$resourceTags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = resourceTags?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListTagsForResourceResponse

        // Map equality compares entries, not order or identity, so two maps holding the same
        // key-value pairs match.
        if (resourceTags != other.resourceTags) return false

        return true
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var resourceTags: kotlin.collections.Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListTagsForResourceResponse) : this() {
            this.resourceTags = x.resourceTags
        }

        @PublishedApi
        internal fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
