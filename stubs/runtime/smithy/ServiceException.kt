// Stand-in for the runtime's base exceptions and their error metadata.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.Attributes

/** The metadata carried by every [ServiceException]; attributes are filled by the error deserializers. */
public open class ServiceErrorMetadata {
    public val attributes: Attributes = Attributes()

    public companion object {
        public val ErrorType: AttributeKey<ServiceException.ErrorType> = AttributeKey("ErrorType")
        public val ErrorCode: AttributeKey<String> = AttributeKey("ErrorCode")
        public val ErrorMessage: AttributeKey<String> = AttributeKey("ErrorMessage")
        public val ProtocolResponse: AttributeKey<Any> = AttributeKey("ProtocolResponse")
        public val RequestId: AttributeKey<String> = AttributeKey("RequestId")
    }

    public val errorType: ServiceException.ErrorType
        get() = attributes.getOrNull(ErrorType) ?: ServiceException.ErrorType.Unknown
    public val errorCode: String? get() = attributes.getOrNull(ErrorCode)
    public val errorMessage: String? get() = attributes.getOrNull(ErrorMessage)
    public val requestId: String? get() = attributes.getOrNull(RequestId)
    public val protocolResponse: Any? get() = attributes.getOrNull(ProtocolResponse)
}

/** Base of every error raised by the client runtime. */
public open class ClientException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

/** Base of every error that a service answered with. */
public open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public constructor(message: String?) : this(message, null)

    public enum class ErrorType { Client, Server, Unknown }

    public open val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
