/*
 * Builds a StepState from a CBOR map by looping over its keys and assigning each known one into a
 * StepState.Builder. Both timestamps are read as epoch seconds. The status and mode strings are
 * mapped to their enum types through fromValue. The loop stops when no entries remain, unknown
 * keys are skipped, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionMode
import aws.sdk.kotlin.services.arcregionswitch.model.StepState
import aws.sdk.kotlin.services.arcregionswitch.model.StepStatus
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** Reads one StepState from CBOR. */
internal fun deserializeStepStateDocument(deserializer: CborDeserializer): StepState {
    val builder = StepState.Builder()
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("endTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("name"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("startTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("status"))
    val STEPMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("stepMode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("StepState"))
        field(ENDTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STEPMODE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Timestamps are read as epoch seconds, so a value of 90 becomes the instant 90
                // seconds after the Unix epoch; startTime on the next branches is read the same
                // way.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The raw string goes through fromValue, so StepStatus decides how an unrecognized
                // status name is represented, not this loop.
                STATUS_DESCRIPTOR.index -> builder.status = StepStatus.fromValue(deserializeString())
                STEPMODE_DESCRIPTOR.index -> builder.stepMode = ExecutionMode.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
