/*
 * Turns a GetPlanEvaluationStatus HTTP response into a response object or a thrown exception. The
 * class routes non-success statuses to throwGetPlanEvaluationStatusError and success payloads to
 * deserializeGetPlanEvaluationStatusOperationBody. That function fills a builder the class owns,
 * and the class then finishes it with correctErrors and build. The error path decodes the
 * rpcv2Cbor error body and picks an exception type from its code.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanEvaluationStatusResponse
import aws.sdk.kotlin.services.arcregionswitch.model.ResourceWarning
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** Reads a GetPlanEvaluationStatus response; an error status is thrown by throwGetPlanEvaluationStatusError. */
class GetPlanEvaluationStatusOperationDeserializer : HttpDeserializer.NonStreaming<GetPlanEvaluationStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPlanEvaluationStatusResponse {
        val response = call.response
        // The status is checked before the body. Because the throw helper returns Nothing, a
        // non-success status never reaches the body parser.
        if (!response.status.isSuccess()) {
            throwGetPlanEvaluationStatusError(context, call, payload)
        }
        val builder = GetPlanEvaluationStatusResponse.Builder()

        // With no payload, no member is assigned from the body, and the response is still built.
        if (payload != null) {
            deserializeGetPlanEvaluationStatusOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Reads the CBOR map into the builder owned by the caller and does not call build itself.
 */
internal fun deserializeGetPlanEvaluationStatusOperationBody(builder: GetPlanEvaluationStatusResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val EVALUATIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("evaluationState"))
    val LASTEVALUATEDVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("lastEvaluatedVersion"))
    val LASTEVALUATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("lastEvaluationTime"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("nextToken"))
    val PLANARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("planArn"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("region"))
    val WARNINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("warnings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetPlanEvaluationStatusResponse"))
        field(EVALUATIONSTATE_DESCRIPTOR)
        field(LASTEVALUATEDVERSION_DESCRIPTOR)
        field(LASTEVALUATIONTIME_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(PLANARN_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
        field(WARNINGS_DESCRIPTOR)
    }
    // Keys are matched by serial name in any order. Unknown keys are skipped, and a repeated key
    // overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // evaluationState is read as a string and converted to EvaluationStatus with
                // fromValue.
                EVALUATIONSTATE_DESCRIPTOR.index -> builder.evaluationState = EvaluationStatus.fromValue(deserializeString())
                LASTEVALUATEDVERSION_DESCRIPTOR.index -> builder.lastEvaluatedVersion = deserializeString()
                // lastEvaluationTime is decoded as epoch seconds.
                LASTEVALUATIONTIME_DESCRIPTOR.index -> builder.lastEvaluationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // nextToken is stored as an opaque string.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                PLANARN_DESCRIPTOR.index -> builder.planArn = deserializeString()
                REGION_DESCRIPTOR.index -> builder.region = deserializeString()
                // Each warning is a nested map decoded by deserializeResourceWarningDocument. An
                // empty array gives an empty list, and a null element fails the whole response
                // with DeserializationException.
                WARNINGS_DESCRIPTOR.index -> builder.warnings = deserializer.deserializeList(WARNINGS_DESCRIPTOR) {
                    val col0 = mutableListOf<ResourceWarning>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'warnings'.")
                        }
                        val el0 = deserializeResourceWarningDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/** Always throws: maps the rpcv2Cbor error code to a modeled exception, else ArcRegionSwitchException. */
internal fun throwGetPlanEvaluationStatusError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrappedCall carries the response rebuilt around the payload bytes. It is the call the
    // modeled error deserializers receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be decoded, a generic ArcRegionSwitchException wrapping the cause
    // is thrown, with response metadata but no error details.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // AccessDeniedException and ResourceNotFoundException map to their own deserializers. Any
    // other code becomes ArcRegionSwitchException with the decoded message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    // Metadata is attached to the exception in both the modeled and the generic case before it is
    // thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
