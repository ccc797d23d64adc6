// Stand-in for the runtime's rpc-v2-cbor protocol pieces: the error body reader and the response header check.
package aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor

import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.awsprotocol.AwsErrorDetails
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.http.interceptors.InterceptorContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

public object RpcV2CborErrorDeserializer {
    /** Reads `__type` (the part after any `#`) and `message` from an error body. */
    public fun deserialize(payload: ByteArray?): AwsErrorDetails {
        if (payload == null || payload.isEmpty()) throw DeserializationException("Error response has no body")
        val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("__type"))
        val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("message"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(TYPE_DESCRIPTOR)
            field(MESSAGE_DESCRIPTOR)
        }
        var code: String? = null
        var message: String? = null
        val deserializer = CborDeserializer(payload)
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            while (true) {
                when (findNextFieldIndex()) {
                    TYPE_DESCRIPTOR.index -> code = deserializeString().substringAfter('#')
                    MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                    null -> break
                    else -> skipValue()
                }
            }
        }
        return AwsErrorDetails(code, message, null)
    }
}

/** Refuses a response that does not say it speaks rpc-v2-cbor. */
public object RpcV2CborSmithyProtocolResponseHeaderInterceptor : HttpInterceptor {
    override fun modifyBeforeDeserialization(context: InterceptorContext): HttpResponse {
        val response = context.protocolResponse!!
        val protocol = response.headers["smithy-protocol"]
        if (protocol != "rpc-v2-cbor") {
            throw ClientException("Expected response header `smithy-protocol: rpc-v2-cbor`, got `$protocol` (status ${response.status.value})")
        }
        return response
    }
}
