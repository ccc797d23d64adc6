/*
 * Turns the HTTP reply of the GetPlan call into a GetPlanResponse or a thrown exception.
 * deserialize sends any non-success status to throwGetPlanError, which never returns, and only
 * otherwise fills a builder. The body, if present, is decoded as a CBOR struct in which only the
 * "plan" key is kept, passed to deserializePlanDocument with the same deserializer; unknown keys
 * are skipped. The error path first parses the rpcv2Cbor error details, then picks an exception by
 * their code and attaches response metadata before throwing.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanResponse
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

class GetPlanOperationDeserializer : HttpDeserializer.NonStreaming<GetPlanResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPlanResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetPlanError(context, call, payload)
        }
        val builder = GetPlanResponse.Builder()

        // With no payload the builder stays empty, and correctErrors and build still run on it.
        if (payload != null) {
            deserializeGetPlanOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeGetPlanOperationBody(builder: GetPlanResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val PLAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("plan"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetPlanResponse"))
        field(PLAN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads entries until findNextFieldIndex returns null at the end of the struct; a
        // repeated "plan" key would overwrite builder.plan with the later value.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                PLAN_DESCRIPTOR.index -> builder.plan = deserializePlanDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/** Always throws: maps the rpcv2Cbor error code to a modeled exception, else ArcRegionSwitchException. */
internal fun throwGetPlanError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The consumed payload is bound to a copied response and call so the modeled exception
    // deserializers can read the error body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // For example, code "ResourceNotFoundException" hands the wrapped call and payload to
    // ResourceNotFoundExceptionDeserializer.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    // Metadata from the wrapped response and parsed details is set on the chosen exception just
    // before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
