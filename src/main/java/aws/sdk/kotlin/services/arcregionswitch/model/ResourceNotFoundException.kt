/*
 * An exception type built through the same DSL pattern as the model classes. It carries only a
 * message, which is handed to the ArcRegionSwitchException constructor.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** The specified resource was not found. */
public class ResourceNotFoundException private constructor(builder: Builder) : ArcRegionSwitchException(builder.message) {
    /**
     * Tags every instance as a client-side error in its error metadata, whatever message it
     * carries.
     */
    init {
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.arcregionswitch.model.ResourceNotFoundException = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.arcregionswitch.model.ResourceNotFoundException = ResourceNotFoundException(this)

        internal fun correctErrors(): Builder {
            // A null message becomes an empty string, so after this runs the superclass receives
            // non-null text.
            if (message == null) message = ""
            return this
        }
    }
}
