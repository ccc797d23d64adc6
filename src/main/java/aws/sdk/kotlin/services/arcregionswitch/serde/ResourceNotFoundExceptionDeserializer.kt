/*
 * Turns an HTTP error response from the region-switch service into a ResourceNotFoundException.
 * The class creates a builder and hands any body bytes to the top-level function, which decodes
 * the CBOR map one field at a time. The class then finishes the builder with correctErrors and
 * builds it.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Maps an error response with a CBOR body to ResourceNotFoundException.
 */
class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {

    /**
     * The context and call are not read, so only the payload shapes the result. A null payload
     * gives an exception whose message is never set here.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        if (payload != null) {
            deserializeResourceNotFoundExceptionError(builder, payload)
        }

        return builder.apply {
            correctErrors()
        }.build()
    }
}

/**
 * Only builder.message is filled. Every other key in the CBOR map is read past with skipValue, so
 * extra fields from the server do not stop decoding.
 */
internal fun deserializeResourceNotFoundExceptionError(builder: ResourceNotFoundException.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ResourceNotFoundException"))
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null once the map ends, and that is the only way out of
            // this loop.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
