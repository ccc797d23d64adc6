/*
 * Response model with no fields, made through the same invoke and Builder path as the request.
 * Every instance equals every other and prints as TagResourceResponse().
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TagResourceResponse private constructor(builder: Builder) {

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.TagResourceResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TagResourceResponse(")
        append(")")
    }

    /**
     * Hashing the class itself keeps hashCode consistent with equals, which treats all instances
     * of this class as equal.
     */
    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.TagResourceResponse) : this() {
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.TagResourceResponse = TagResourceResponse(this)

        /**
         * With no fields there is nothing to default, so this returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
