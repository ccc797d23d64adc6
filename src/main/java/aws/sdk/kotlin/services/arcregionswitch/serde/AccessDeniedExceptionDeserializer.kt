/*
 * Turns an access-denied error response into an AccessDeniedException. The class handles the HTTP
 * side, and the top-level function decodes the CBOR body into the builder it is given.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.AccessDeniedException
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
 * Maps an error response with a CBOR body to AccessDeniedException.
 */
class AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedException> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedException {
        val builder = AccessDeniedException.Builder()
        // With no body, nothing is read from the payload and the exception is built from the bare
        // builder.
        if (payload != null) {
            deserializeAccessDeniedExceptionError(builder, payload)
        }

        // correctErrors runs after the body is read, so it sees whatever the payload supplied.
        return builder.apply {
            correctErrors()
        }.build()
    }
}

/** Fills builder from a CBOR error body; only the message key is read. */
internal fun deserializeAccessDeniedExceptionError(builder: AccessDeniedException.Builder, payload: ByteArray) {
    // Each call makes a fresh reader over the bytes, so the same payload can also be read by the
    // generic error parser before this one.
    val deserializer = CborDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AccessDeniedException"))
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex reports no more keys.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Any key other than message is skipped, value and all.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
