/*
 * Decodes one AbbreviatedExecution record from CBOR by pairing named field descriptors with a
 * builder. Each descriptor names a CBOR key and its kind; the object descriptor gathers them so
 * the struct reader can report which known field comes next. A loop reads fields in whatever order
 * the input holds them, converts each one, and stores it on the builder. After the loop, the
 * builder is adjusted and built into the result.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.AbbreviatedExecution
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionAction
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionMode
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionState
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Fields absent from the input stay unset on the builder, so their values depend only on the
 * builder's defaults; a field that appears twice keeps the last value read.
 */
internal fun deserializeAbbreviatedExecutionDocument(deserializer: CborDeserializer): AbbreviatedExecution {
    val builder = AbbreviatedExecution.Builder()
    // The descriptors are rebuilt on every call, and each gets its index from its position in the
    // object descriptor below.
    val ACTUALRECOVERYTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("actualRecoveryTime"))
    val COMMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("comment"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("endTime"))
    val EXECUTIONACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("executionAction"))
    val EXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("executionId"))
    val EXECUTIONREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("executionRegion"))
    val EXECUTIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("executionState"))
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("mode"))
    val PLANARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("planArn"))
    val RECOVERYEXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("recoveryExecutionId"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("startTime"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("updatedAt"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("version"))
    // The field order here fixes the indexes that findNextFieldIndex returns and that the when
    // branches match against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AbbreviatedExecution"))
        field(ACTUALRECOVERYTIME_DESCRIPTOR)
        field(COMMENT_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(EXECUTIONACTION_DESCRIPTOR)
        field(EXECUTIONID_DESCRIPTOR)
        field(EXECUTIONREGION_DESCRIPTOR)
        field(EXECUTIONSTATE_DESCRIPTOR)
        field(MODE_DESCRIPTOR)
        field(PLANARN_DESCRIPTOR)
        field(RECOVERYEXECUTIONID_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // There is no fixed field order, so the loop keeps dispatching on the next field's index
        // until the struct ends.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTUALRECOVERYTIME_DESCRIPTOR.index -> builder.actualRecoveryTime = deserializeString()
                COMMENT_DESCRIPTOR.index -> builder.comment = deserializeString()
                // Timestamps are read as epoch seconds, so a value of 0 decodes to the Unix epoch
                // instant.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Enum-kind fields arrive as strings and are mapped to their model type through
                // fromValue.
                EXECUTIONACTION_DESCRIPTOR.index -> builder.executionAction = deserializeString().let { ExecutionAction.fromValue(it) }
                EXECUTIONID_DESCRIPTOR.index -> builder.executionId = deserializeString()
                EXECUTIONREGION_DESCRIPTOR.index -> builder.executionRegion = deserializeString()
                EXECUTIONSTATE_DESCRIPTOR.index -> builder.executionState = deserializeString().let { ExecutionState.fromValue(it) }
                MODE_DESCRIPTOR.index -> builder.mode = deserializeString().let { ExecutionMode.fromValue(it) }
                PLANARN_DESCRIPTOR.index -> builder.planArn = deserializeString()
                RECOVERYEXECUTIONID_DESCRIPTOR.index -> builder.recoveryExecutionId = deserializeString()
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // A null index means no fields remain; any key not in the descriptor list goes to
                // skipValue so that unknown keys do not stop decoding.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after every field has been read, so its changes to the builder are in place
    // before build() creates the result.
    builder.correctErrors()
    return builder.build()
}
