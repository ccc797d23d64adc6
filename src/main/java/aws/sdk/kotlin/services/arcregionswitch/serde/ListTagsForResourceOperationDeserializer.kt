/*
 * Turns an HTTP reply to ListTagsForResource into a ListTagsForResourceResponse or a thrown
 * exception. deserialize checks the status first. A failed status goes to
 * throwListTagsForResourceError, which never returns. On success,
 * deserializeListTagsForResourceOperationBody decodes the CBOR payload, if there is one, into the
 * builder, and then correctErrors and build finish it. The error path reads the rpcv2Cbor error
 * code, picks a modeled exception deserializer for that code, and attaches error metadata before
 * throwing.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.sdk.kotlin.services.arcregionswitch.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads a ListTagsForResource response; an error status is thrown by throwListTagsForResourceError. */
class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        val response = call.response
        // The helper returns Nothing, so for a failed status control never reaches the builder
        // below.
        if (!response.status.isSuccess()) {
            throwListTagsForResourceError(context, call, payload)
        }
        val builder = ListTagsForResourceResponse.Builder()

        // A null payload skips decoding and leaves resourceTags unset, but correctErrors and build
        // still run.
        if (payload != null) {
            deserializeListTagsForResourceOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Walks the top-level CBOR map and fills only builder.resourceTags. Any other key goes to
 * skipValue, and the loop ends when findNextFieldIndex returns null.
 */
internal fun deserializeListTagsForResourceOperationBody(builder: ListTagsForResourceResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val RESOURCETAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("resourceTags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListTagsForResourceResponse"))
        field(RESOURCETAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Entries are put into a mutable map, so a repeated key overwrites the earlier
                // one: {"env":"a","env":"b"} yields env=b.
                RESOURCETAGS_DESCRIPTOR.index -> builder.resourceTags = deserializer.deserializeMap(RESOURCETAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A tag with a null value fails the whole response with a
                        // DeserializationException rather than dropping just that entry.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'resourceTags'.")
                        }
                        val v0 = deserializeString()
                        col0[k0] = v0
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/** Always throws: maps the rpcv2Cbor error code to a modeled exception, else ArcRegionSwitchException. */
internal fun throwListTagsForResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around payload, and the copied call is what the exception
    // deserializers below receive along with the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the body cannot be read as an rpcv2Cbor error, the parse failure becomes the cause of a
    // generic ArcRegionSwitchException, whose metadata carries no error details.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Only the two listed codes get modeled exceptions. Any other code, such as
    // "AccessDeniedException", becomes a plain ArcRegionSwitchException with the server's message.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, modeled or generic, just before it
    // is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
