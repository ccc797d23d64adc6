/*
 * Turns an HTTP reply to StartPlanExecution into a StartPlanExecutionResponse or a thrown
 * exception. deserialize tests the status first and hands failures to
 * throwStartPlanExecutionError, which never returns. On success,
 * deserializeStartPlanExecutionOperationBody copies five string fields from the CBOR payload into
 * the builder, and correctErrors and build finish it. The error path decodes the rpcv2Cbor error
 * code and matches it against three modeled exceptions, falling back to ArcRegionSwitchException.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionResponse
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

/** Reads a StartPlanExecution response; an error status is thrown by throwStartPlanExecutionError. */
class StartPlanExecutionOperationDeserializer : HttpDeserializer.NonStreaming<StartPlanExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartPlanExecutionResponse {
        val response = call.response
        // The helper returns Nothing, so nothing below runs for a failed status.
        if (!response.status.isSuccess()) {
            throwStartPlanExecutionError(context, call, payload)
        }
        val builder = StartPlanExecutionResponse.Builder()

        // An absent payload leaves every response field unset, but the builder is still finished.
        if (payload != null) {
            deserializeStartPlanExecutionOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Fills activateRegion, deactivateRegion, executionId, plan and planVersion, all read as strings.
 * Unrecognized keys go to skipValue, and the loop exits when findNextFieldIndex returns null.
 */
internal fun deserializeStartPlanExecutionOperationBody(builder: StartPlanExecutionResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val ACTIVATEREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("activateRegion"))
    val DEACTIVATEREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("deactivateRegion"))
    val EXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("executionId"))
    val PLAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("plan"))
    val PLANVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("planVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("StartPlanExecutionResponse"))
        field(ACTIVATEREGION_DESCRIPTOR)
        field(DEACTIVATEREGION_DESCRIPTOR)
        field(EXECUTIONID_DESCRIPTOR)
        field(PLAN_DESCRIPTOR)
        field(PLANVERSION_DESCRIPTOR)
    }
    // This function does not call correctErrors itself; deserialize does so after it returns.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ACTIVATEREGION_DESCRIPTOR.index -> builder.activateRegion = deserializeString()
                DEACTIVATEREGION_DESCRIPTOR.index -> builder.deactivateRegion = deserializeString()
                EXECUTIONID_DESCRIPTOR.index -> builder.executionId = deserializeString()
                PLAN_DESCRIPTOR.index -> builder.plan = deserializeString()
                PLANVERSION_DESCRIPTOR.index -> builder.planVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/** Always throws: maps the rpcv2Cbor error code to a modeled exception, else ArcRegionSwitchException. */
internal fun throwStartPlanExecutionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The rebuilt response carries payload, and the copied call is what the modeled exception
    // deserializers receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that cannot be read as an rpcv2Cbor error becomes a generic ArcRegionSwitchException,
    // with the parse failure as its cause and no error details in its metadata.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Only these three codes map to modeled exceptions. "InternalServerException", which
    // ListTagsForResource handles, falls to the else branch here and becomes a plain
    // ArcRegionSwitchException with the server's message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "IllegalStateException" -> IllegalStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    // Metadata from the response and the parsed error details is attached to whichever exception
    // was chosen, just before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
