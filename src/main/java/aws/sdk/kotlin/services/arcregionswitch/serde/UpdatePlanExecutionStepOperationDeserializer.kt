/*
 * Turns an UpdatePlanExecutionStep HTTP exchange into either a response or a thrown exception.
 * deserialize passes any non-2xx status to throwUpdatePlanExecutionStepError. That function parses
 * the CBOR error body, picks a modeled exception by its code, and attaches the error metadata
 * before throwing. A success status builds the response without reading the payload.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepResponse
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Reads an UpdatePlanExecutionStep response; an error status is thrown by throwUpdatePlanExecutionStepError. */
class UpdatePlanExecutionStepOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePlanExecutionStepResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePlanExecutionStepResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwUpdatePlanExecutionStepError(context, call, payload)
        }
        val builder = UpdatePlanExecutionStepResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdatePlanExecutionStepError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that cannot be parsed as an rpc-v2-cbor error still yields an
    // ArcRegionSwitchException. It carries the parse failure as its cause and the response as
    // metadata, but no error details.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex).also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }
    // Any other code, including null, falls back to the base exception with the body's message.
    // For example, a code of "ThrottlingException" yields a plain ArcRegionSwitchException.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
