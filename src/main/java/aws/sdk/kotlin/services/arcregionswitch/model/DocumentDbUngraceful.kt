/*
 * Wraps one optional ungraceful switch behavior in an immutable value that is built the same way
 * as its parent configuration. The companion `invoke` or `copy` runs a block on a Builder, and
 * `build` copies the Builder's single field into the object. There are no required fields, so an
 * empty block yields a valid instance whose behavior is null.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DocumentDbUngraceful private constructor(builder: Builder) {
    /**
     * Ungraceful switch behavior
     */
    public val ungraceful: DocumentDbUngracefulBehavior? = builder.ungraceful

    override fun toString(): kotlin.String = buildString {
        append("DocumentDbUngraceful(")
        append("ungraceful=$ungraceful")
        append(")")
    }

    /**
     * A null behavior hashes to 0, so two empty instances are equal and share the same hash.
     */
    override fun hashCode(): kotlin.Int {
        var result = ungraceful?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DocumentDbUngraceful

        if (ungraceful != other.ungraceful) return false

        return true
    }

    /**
     * Starts from this instance's behavior; a block that sets nothing returns an equal but
     * separate object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DocumentDbUngraceful = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DocumentDbUngraceful = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Ungraceful switch behavior
         */
        public var ungraceful: DocumentDbUngracefulBehavior? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DocumentDbUngraceful) : this() {
            this.ungraceful = x.ungraceful
        }

        @PublishedApi
        internal fun build(): DocumentDbUngraceful = DocumentDbUngraceful(this)

        /**
         * Returns the Builder unchanged, because a null `ungraceful` is already accepted by the
         * constructor.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
