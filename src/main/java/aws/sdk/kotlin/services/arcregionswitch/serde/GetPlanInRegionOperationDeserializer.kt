/*
 * Turns the HTTP reply of the GetPlanInRegion call into a GetPlanInRegionResponse or a thrown
 * exception. deserialize checks the status first and hands any non-success reply to
 * throwGetPlanInRegionError, which has return type Nothing, so the builder code runs only for
 * successful replies. A success body, when present, is read as a CBOR struct whose one known
 * field, "plan", fills builder.plan, and any other key is skipped. A missing payload leaves the
 * builder empty before correctErrors and build run.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanInRegionResponse
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

class GetPlanInRegionOperationDeserializer : HttpDeserializer.NonStreaming<GetPlanInRegionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPlanInRegionResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetPlanInRegionError(context, call, payload)
        }
        val builder = GetPlanInRegionResponse.Builder()

        // A null payload skips body parsing entirely, so the response is built from an empty
        // builder.
        if (payload != null) {
            deserializeGetPlanInRegionOperationBody(builder, payload)
        }

        // correctErrors runs on every success path before build, including the empty-payload one.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Function for deserializing the body of an operation response from a native protocol
 */
internal fun deserializeGetPlanInRegionOperationBody(builder: GetPlanInRegionResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    // The descriptors are built on each call; PLAN_DESCRIPTOR.index is the value
    // findNextFieldIndex reports when it meets the "plan" key.
    val PLAN_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Struct, CborSerialName("plan"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetPlanInRegionResponse"))
        field(PLAN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex yields null once the struct has no more entries, which ends the
            // loop; keys not described in OBJ_DESCRIPTOR go to skipValue, so extra fields in the
            // reply do not stop parsing.
            when (findNextFieldIndex()) {
                PLAN_DESCRIPTOR.index -> builder.plan = deserializePlanDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal fun throwGetPlanInRegionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload was already read, so it is reattached to a copy of the response and of the call,
    // letting the exception deserializers below read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Only AccessDeniedException and ResourceNotFoundException get modeled types; any other code,
    // for example "ThrottlingException", becomes a plain ArcRegionSwitchException with the parsed
    // message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    // Metadata is attached to whichever exception the branch chose, so all three carry the wrapped
    // response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
