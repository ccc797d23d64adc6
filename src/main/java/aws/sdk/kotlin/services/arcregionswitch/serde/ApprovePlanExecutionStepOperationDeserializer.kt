/*
 * Handles the HTTP reply to ApprovePlanExecutionStep. A success status gives an empty response
 * object, since no body fields are read. Any other status goes to the error path, which decodes
 * the rpcv2Cbor error code and throws the matching exception with service error metadata attached.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ApprovePlanExecutionStepResponse
import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Reads a ApprovePlanExecutionStep response; an error status is thrown by throwApprovePlanExecutionStepError. */
class ApprovePlanExecutionStepOperationDeserializer : HttpDeserializer.NonStreaming<ApprovePlanExecutionStepResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ApprovePlanExecutionStepResponse {
        val response = call.response
        // The throw function returns Nothing, so the lines after this check run only on success.
        if (!response.status.isSuccess()) {
            throwApprovePlanExecutionStepError(context, call, payload)
        }
        val builder = ApprovePlanExecutionStepResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/** Always throws: maps the rpcv2Cbor error code to a modeled exception, else ArcRegionSwitchException. */
internal fun throwApprovePlanExecutionStepError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the response, so the modeled exception deserializers
    // and the metadata see the body that has already been read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still throws, with the parse failure as the cause
        // and no error details in the metadata.
        throw ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // For example, the code "IllegalStateException" selects that modeled deserializer, while an
    // unlisted code such as "OtherError" falls through to the generic exception carrying the
    // server's message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "IllegalStateException" -> IllegalStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    // Metadata is set on the final exception whichever branch built it.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
