/*
 * Reads the reply to an UpdatePlan call. On a non-success status, deserialize hands off to
 * throwUpdatePlanError. That function parses the RPC v2 CBOR error envelope, sends the
 * ResourceNotFoundException code to its own deserializer and any other code to a generic
 * ArcRegionSwitchException, then throws. On success, deserializeUpdatePlanOperationBody walks the
 * payload, fills only the plan field of the response builder and skips other keys.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanResponse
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

internal class UpdatePlanOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePlanResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePlanResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // throwUpdatePlanError returns Nothing, so control never reaches the builder below
            // when the status is not a success.
            throwUpdatePlanError(context, call, payload)
        }
        val builder = UpdatePlanResponse.Builder()
        // With a null payload nothing is parsed; correctErrors and build still run, so the caller
        // gets a response rather than an exception.
        if (payload != null) {
            deserializeUpdatePlanOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdatePlanError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the call so the error handling below works on a
    // response whose body is the bytes already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex).also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }
    // Only one code gets a typed exception: for example "ResourceNotFoundException" goes to its
    // deserializer, while any other code, including null, becomes ArcRegionSwitchException with
    // the server's message.
    val ex = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    // Metadata from the wrapped response and the parsed details is set on both the typed and the
    // generic exception before throwing.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdatePlanOperationBody(builder: UpdatePlanResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val PLAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("plan"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("UpdatePlanResponse"))
        field(PLAN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the map is exhausted, which ends the loop; keys not
        // declared in OBJ_DESCRIPTOR are skipped, so extra fields in the reply are ignored.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // deserializePlanDocument reads the nested plan struct from the same deserializer,
                // so the walk continues after it.
                PLAN_DESCRIPTOR.index -> builder.plan = deserializePlanDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
