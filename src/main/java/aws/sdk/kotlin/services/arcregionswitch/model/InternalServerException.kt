/*
 * Defines the service error for a request the service failed to process; the builder's message
 * becomes the exception message.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** The service failed to process the request. */
public class InternalServerException private constructor(builder: Builder) : ArcRegionSwitchException(builder.message) {
    init {
        // Tags every instance as a server-side error in its SDK error metadata, unlike
        // IllegalStateException here, which is tagged Client.
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Server
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.InternalServerException = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.InternalServerException = InternalServerException(this)

        internal fun correctErrors(): Builder {
            // Replaces a null message with a placeholder string, leaving any message that was set
            // untouched.
            if (message == null) message = ""
            return this
        }
    }
}
