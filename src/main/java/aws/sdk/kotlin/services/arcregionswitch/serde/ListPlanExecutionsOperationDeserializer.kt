/*
 * Turns a ListPlanExecutions HTTP response into a ListPlanExecutionsResponse or a thrown
 * exception. On a success status, deserializeListPlanExecutionsOperationBody reads items and
 * nextToken into a builder, with each item decoded by deserializeAbbreviatedExecutionDocument. Any
 * other status leads to throwListPlanExecutionsError. That function decodes the rpcv2Cbor error
 * body, picks an exception by its code and throws it with error metadata attached.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.AbbreviatedExecution
import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionsResponse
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

/** Reads a ListPlanExecutions response; an error status is thrown by throwListPlanExecutionsError. */
class ListPlanExecutionsOperationDeserializer : HttpDeserializer.NonStreaming<ListPlanExecutionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPlanExecutionsResponse {
        val response = call.response
        // Because the error function never returns, a failed status can never fall through to
        // building an empty response.
        if (!response.status.isSuccess()) {
            throwListPlanExecutionsError(context, call, payload)
        }
        val builder = ListPlanExecutionsResponse.Builder()

        // With no payload the response is still built, with items and nextToken left unset.
        if (payload != null) {
            deserializeListPlanExecutionsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeListPlanExecutionsOperationBody(builder: ListPlanExecutionsResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val ITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("items"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListPlanExecutionsResponse"))
        field(ITEMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Keys are handled in whatever order they arrive. A key matching neither descriptor is
    // skipped, and null from findNextFieldIndex ends the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ITEMS_DESCRIPTOR.index -> builder.items = deserializer.deserializeList(ITEMS_DESCRIPTOR) {
                    val col0 = mutableListOf<AbbreviatedExecution>()
                    while (hasNextElement()) {
                        // A single entry in items with no value makes the whole response fail with
                        // DeserializationException.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'items'.")
                        }
                        // deserializeAbbreviatedExecutionDocument reads from the same
                        // deserializer, so after it returns, the list loop resumes right after
                        // that element.
                        val el0 = deserializeAbbreviatedExecutionDocument(deserializer)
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
internal fun throwListPlanExecutionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the response, and the call is copied to carry it, so
    // the modeled exception deserializers get the error body along with the call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A decoding failure here gets its own exception, with the parse error as its cause and no
        // error details in its metadata.
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Only AccessDeniedException and ResourceNotFoundException map to modeled types. For example,
    // the code "ResourceNotFoundException" yields the exception built by
    // ResourceNotFoundExceptionDeserializer, while any other code yields a plain
    // ArcRegionSwitchException with the decoded message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
