/*
 * Turns a ListPlanExecutionEvents HTTP response into a response object or a thrown exception. The
 * deserializer class checks the status first. An error status goes to
 * throwListPlanExecutionEventsError, which decodes the rpcv2Cbor error body and throws. A success
 * status decodes the CBOR body, if there is one, into a builder through
 * deserializeListPlanExecutionEventsOperationBody, and each event in items is read by
 * deserializeExecutionEventDocument.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionEvent
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionEventsResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads a ListPlanExecutionEvents response; an error status is thrown by throwListPlanExecutionEventsError. */
class ListPlanExecutionEventsOperationDeserializer : HttpDeserializer.NonStreaming<ListPlanExecutionEventsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPlanExecutionEventsResponse {
        val response = call.response
        // throwListPlanExecutionEventsError returns Nothing, so the lines after this check run
        // only for a success status.
        if (!response.status.isSuccess()) {
            throwListPlanExecutionEventsError(context, call, payload)
        }
        val builder = ListPlanExecutionEventsResponse.Builder()

        // A null payload skips decoding, leaving items and nextToken unset on the builder.
        if (payload != null) {
            deserializeListPlanExecutionEventsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeListPlanExecutionEventsOperationBody(builder: ListPlanExecutionEventsResponse.Builder, payload: ByteArray) {
    // One CborDeserializer over the whole payload is shared with the per-event reader below, which
    // continues from the stream position this loop has reached.
    val deserializer = CborDeserializer(payload)
    val ITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("items"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListPlanExecutionEventsResponse"))
        field(ITEMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ITEMS_DESCRIPTOR.index -> builder.items = deserializer.deserializeList(ITEMS_DESCRIPTOR) {
                    val col0 = mutableListOf<ExecutionEvent>()
                    while (hasNextElement()) {
                        // One item with no value fails the whole response rather than producing a
                        // shorter list.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'items'.")
                        }
                        val el0 = deserializeExecutionEventDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/** Always throws: maps the rpcv2Cbor error code to a modeled exception, else ArcRegionSwitchException. */
internal fun throwListPlanExecutionEventsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt with the payload attached and the call is copied to carry it. This
    // way the exception deserializers and the error metadata receive the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be decoded, a generic ArcRegionSwitchException is thrown
        // instead. Its cause is the parse failure, and its metadata comes from the response alone,
        // with no error details.
        throw ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Any code other than the two listed falls to the else branch, which gives a generic exception
    // carrying only the decoded message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, modeled or generic, before it is
    // thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
