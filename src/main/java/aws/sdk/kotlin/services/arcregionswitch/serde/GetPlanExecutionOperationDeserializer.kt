/*
 * Turns a GetPlanExecution HTTP response into a GetPlanExecutionResponse or a thrown exception. A
 * success status sends the payload to deserializeGetPlanExecutionOperationBody, which reads
 * seventeen top-level keys into a builder the class owns; the class then finishes with
 * correctErrors and build. Nested values are delegated: the plan to deserializePlanDocument,
 * report entries to deserializeGeneratedReportDocument and step entries to
 * deserializeStepStateDocument, all reading from the same deserializer. A non-success status goes
 * to throwGetPlanExecutionError, which chooses an exception type from the decoded rpcv2Cbor error
 * code.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionAction
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionMode
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionState
import aws.sdk.kotlin.services.arcregionswitch.model.GeneratedReport
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionResponse
import aws.sdk.kotlin.services.arcregionswitch.model.StepState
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

/** Reads a GetPlanExecution response; an error status is thrown by throwGetPlanExecutionError. */
class GetPlanExecutionOperationDeserializer : HttpDeserializer.NonStreaming<GetPlanExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPlanExecutionResponse {
        val response = call.response
        // The status is checked first. Because throwGetPlanExecutionError returns Nothing, only
        // success responses reach the body parser below.
        if (!response.status.isSuccess()) {
            throwGetPlanExecutionError(context, call, payload)
        }
        val builder = GetPlanExecutionResponse.Builder()

        // A null payload produces a response with no member assigned from the body, instead of an
        // error.
        if (payload != null) {
            deserializeGetPlanExecutionOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Fills the caller's builder and leaves build to the caller, so members absent from the payload
 * keep whatever the builder already held.
 */
internal fun deserializeGetPlanExecutionOperationBody(builder: GetPlanExecutionResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    // actualRecoveryTime is a string field read with deserializeString, unlike endTime, startTime
    // and updatedAt, which are decoded as epoch-second instants.
    val ACTUALRECOVERYTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("actualRecoveryTime"))
    val COMMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("comment"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("endTime"))
    val EXECUTIONACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("executionAction"))
    val EXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("executionId"))
    val EXECUTIONREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("executionRegion"))
    val EXECUTIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("executionState"))
    val GENERATEDREPORTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("generatedReportDetails"))
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("mode"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("nextToken"))
    val PLAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("plan"))
    val PLANARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("planArn"))
    val RECOVERYEXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("recoveryExecutionId"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("startTime"))
    val STEPSTATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("stepStates"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("updatedAt"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetPlanExecutionResponse"))
        field(ACTUALRECOVERYTIME_DESCRIPTOR)
        field(COMMENT_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(EXECUTIONACTION_DESCRIPTOR)
        field(EXECUTIONID_DESCRIPTOR)
        field(EXECUTIONREGION_DESCRIPTOR)
        field(EXECUTIONSTATE_DESCRIPTOR)
        field(GENERATEDREPORTDETAILS_DESCRIPTOR)
        field(MODE_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(PLAN_DESCRIPTOR)
        field(PLANARN_DESCRIPTOR)
        field(RECOVERYEXECUTIONID_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(STEPSTATES_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    // Top-level keys are dispatched by serial name regardless of order. Unknown keys are skipped
    // with skipValue, and a repeated key keeps its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ACTUALRECOVERYTIME_DESCRIPTOR.index -> builder.actualRecoveryTime = deserializeString()
                COMMENT_DESCRIPTOR.index -> builder.comment = deserializeString()
                // endTime is decoded as epoch seconds, so a value of 90 means ninety seconds after
                // the Unix epoch.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // executionAction, executionState and mode arrive as strings and are converted
                // with each enum's fromValue.
                EXECUTIONACTION_DESCRIPTOR.index -> builder.executionAction = ExecutionAction.fromValue(deserializeString())
                EXECUTIONID_DESCRIPTOR.index -> builder.executionId = deserializeString()
                EXECUTIONREGION_DESCRIPTOR.index -> builder.executionRegion = deserializeString()
                EXECUTIONSTATE_DESCRIPTOR.index -> builder.executionState = ExecutionState.fromValue(deserializeString())
                // Each report entry is a nested map decoded by deserializeGeneratedReportDocument.
                // An empty array yields an empty list, a null entry throws
                // DeserializationException, and an absent key leaves the member unassigned.
                GENERATEDREPORTDETAILS_DESCRIPTOR.index -> builder.generatedReportDetails = deserializer.deserializeList(GENERATEDREPORTDETAILS_DESCRIPTOR) {
                    val col0 = mutableListOf<GeneratedReport>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'generatedReportDetails'.")
                        }
                        val el0 = deserializeGeneratedReportDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                MODE_DESCRIPTOR.index -> builder.mode = ExecutionMode.fromValue(deserializeString())
                // nextToken is stored as an opaque string, with no parsing.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // The embedded plan is decoded by the same deserializePlanDocument that CreatePlan
                // uses for its plan member.
                PLAN_DESCRIPTOR.index -> builder.plan = deserializePlanDocument(deserializer)
                PLANARN_DESCRIPTOR.index -> builder.planArn = deserializeString()
                RECOVERYEXECUTIONID_DESCRIPTOR.index -> builder.recoveryExecutionId = deserializeString()
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The same rules apply as for generatedReportDetails. For example, an array of
                // three step maps yields a three-element list in wire order, but a null as the
                // second element fails the whole response.
                STEPSTATES_DESCRIPTOR.index -> builder.stepStates = deserializer.deserializeList(STEPSTATES_DESCRIPTOR) {
                    val col0 = mutableListOf<StepState>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'stepStates'.")
                        }
                        val el0 = deserializeStepStateDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // A null from findNextFieldIndex marks the end of the top-level map.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/** Always throws: maps the rpcv2Cbor error code to a modeled exception, else ArcRegionSwitchException. */
internal fun throwGetPlanExecutionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the payload bytes, and the copied call is what the modeled
    // error deserializers receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that cannot be decoded as an rpcv2Cbor error becomes a generic
    // ArcRegionSwitchException, with the cause attached and no error details in its metadata.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // For example, the code ResourceNotFoundException goes to
    // ResourceNotFoundExceptionDeserializer, while an unlisted code becomes
    // ArcRegionSwitchException holding only the decoded message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    // Error metadata is set on whichever exception was chosen, and then it is thrown, so the
    // function never returns.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
