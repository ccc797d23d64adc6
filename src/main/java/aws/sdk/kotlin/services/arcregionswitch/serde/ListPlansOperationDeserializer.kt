/*
 * Turns an HTTP response for ListPlans into a ListPlansResponse, or throws. deserialize sends any
 * non-success status to throwListPlansError, which always throws, and otherwise fills a builder
 * from the CBOR body. It then runs correctErrors and builds. The body reader maps the keys
 * nextToken and plans onto the builder and delegates each plan element to
 * deserializeAbbreviatedPlanDocument.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.AbbreviatedPlan
import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlansResponse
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

/** Reads a ListPlans response; an error status is thrown by throwListPlansError. */
class ListPlansOperationDeserializer : HttpDeserializer.NonStreaming<ListPlansResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPlansResponse {
        val response = call.response
        // Because throwListPlansError returns Nothing, the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwListPlansError(context, call, payload)
        }
        val builder = ListPlansResponse.Builder()

        // With no payload, the builder stays empty and is still corrected and built.
        if (payload != null) {
            deserializeListPlansOperationBody(builder, payload)
        }

        // This is called only after the body has been read, so it works on the final field values.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Reads one CBOR map into the builder in place. Key order on the wire does not matter, because
 * each key is matched by index as it arrives.
 */
internal fun deserializeListPlansOperationBody(builder: ListPlansResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("nextToken"))
    val PLANS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("plans"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListPlansResponse"))
        field(NEXTTOKEN_DESCRIPTOR)
        field(PLANS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // A null index means the map has ended and the loop stops. Keys the descriptor does not
        // know are skipped, so a response with extra keys still parses.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Elements are decoded by deserializeAbbreviatedPlanDocument on the same
                // deserializer, so each call must consume exactly one element for the next
                // hasNextElement check to line up.
                PLANS_DESCRIPTOR.index -> builder.plans = deserializer.deserializeList(PLANS_DESCRIPTOR) {
                    val col0 = mutableListOf<AbbreviatedPlan>()
                    while (hasNextElement()) {
                        // A null entry throws instead of being skipped; for example, an array of
                        // three entries whose middle one is null fails the whole call.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'plans'.")
                        }
                        val el0 = deserializeAbbreviatedPlanDocument(deserializer)
                        col0.add(el0)
                    }
                    // A present but empty array gives an empty list; an absent key leaves plans
                    // unset.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/** Always throws: maps the rpcv2Cbor error code to a modeled exception, else ArcRegionSwitchException. */
internal fun throwListPlansError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached so the chosen exception deserializer can read the body a second
    // time.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // AccessDeniedException is the only code with a dedicated deserializer; every other code falls
    // back to ArcRegionSwitchException with the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    // Metadata comes from the wrapped response and the parsed details, and it is set before the
    // throw.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
