/*
 * Builds the error raised when access is denied, either from a fresh Builder via the companion
 * invoke block or from a Builder seeded by copy with an existing instance's values. The message
 * passes to the base exception and is the only value that toString, hashCode and equals use.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/**
 * You don't have sufficient privileges to perform this action. Access was denied.
 */
public class AccessDeniedException private constructor(builder: Builder) : ArcRegionSwitchException(builder.message) {
    init {
        // Runs for every instance, marking its error metadata as a client-side error.
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.AccessDeniedException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("AccessDeniedException(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = message.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (other == null || this::class != other::class) return false

        other as AccessDeniedException

        if (message != other.message) return false

        return true
    }

    /**
     * The block edits only a new builder copied from this instance, so the original stays
     * unchanged.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.arcregionswitch.model.AccessDeniedException = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.arcregionswitch.model.AccessDeniedException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.AccessDeniedException = AccessDeniedException(this)

        internal fun correctErrors(): Builder {
            // A missing message becomes an empty string rather than staying null.
            if (message == null) message = ""
            return this
        }
    }
}
