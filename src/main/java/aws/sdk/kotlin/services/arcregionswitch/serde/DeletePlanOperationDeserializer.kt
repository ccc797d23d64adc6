/*
 * Turns an rpcv2Cbor HTTP response for DeletePlan into either an empty DeletePlanResponse or a
 * thrown exception. Success responses carry no fields to read, so the builder is built as is.
 * Non-success responses go to throwDeletePlanError, which reads the error code from the body and
 * picks a specific exception deserializer by that code.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.sdk.kotlin.services.arcregionswitch.model.DeletePlanResponse
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeletePlanOperationDeserializer : HttpDeserializer.NonStreaming<DeletePlanResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeletePlanResponse {
        val response = call.response
        // throwDeletePlanError returns Nothing, so code past this block runs only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwDeletePlanError(context, call, payload)
        }
        val builder = DeletePlanResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns normally; every path ends in a throw.
 */
internal fun throwDeletePlanError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to a copied call so the per-code deserializers below can read the
    // same body bytes again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val e = ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Only the two listed codes map to specific exception types; any other code yields a generic
    // ArcRegionSwitchException carrying the server's message.
    val ex = when (errorDetails.code) {
        "IllegalStateException" -> IllegalStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so it applies uniformly to both specific
    // and generic exceptions.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
