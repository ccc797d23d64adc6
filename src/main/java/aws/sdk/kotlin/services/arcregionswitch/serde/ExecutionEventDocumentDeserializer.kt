/*
 * Decodes one ExecutionEvent from CBOR into its builder. Each key in the map is dispatched by
 * serial name to a string, enum, timestamp or list read. The loop ends when findNextFieldIndex
 * reports no more fields, and the builder then goes through correctErrors and build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionBlockType
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionEvent
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionEventType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** Reads one ExecutionEvent from CBOR. */
internal fun deserializeExecutionEventDocument(deserializer: CborDeserializer): ExecutionEvent {
    val builder = ExecutionEvent.Builder()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("description"))
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("error"))
    val EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("eventId"))
    val EXECUTIONBLOCKTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("executionBlockType"))
    val PREVIOUSEVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("previousEventId"))
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("resources"))
    val STEPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("stepName"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("timestamp"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ExecutionEvent"))
        field(DESCRIPTION_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
        field(EVENTID_DESCRIPTOR)
        field(EXECUTIONBLOCKTYPE_DESCRIPTOR)
        field(PREVIOUSEVENTID_DESCRIPTOR)
        field(RESOURCES_DESCRIPTOR)
        field(STEPNAME_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Unknown keys are skipped rather than rejected, and a duplicated key leaves its last value in
    // the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ERROR_DESCRIPTOR.index -> builder.error = deserializeString()
                // No link between eventId and previousEventId is checked here; both are stored as
                // read.
                EVENTID_DESCRIPTOR.index -> builder.eventId = deserializeString()
                // executionBlockType and type arrive as strings and are mapped to their enums with
                // fromValue.
                EXECUTIONBLOCKTYPE_DESCRIPTOR.index -> builder.executionBlockType = ExecutionBlockType.fromValue(deserializeString())
                PREVIOUSEVENTID_DESCRIPTOR.index -> builder.previousEventId = deserializeString()
                // resources is a list of plain strings. A null element throws
                // DeserializationException, so one bad entry fails the whole event instead of
                // being skipped. An empty array gives an empty list.
                RESOURCES_DESCRIPTOR.index -> builder.resources = deserializer.deserializeList(RESOURCES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'resources'.")
                        }
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                STEPNAME_DESCRIPTOR.index -> builder.stepName = deserializeString()
                // The timestamp is decoded as epoch seconds, so a value of 60 is one minute after
                // the Unix epoch.
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                TYPE_DESCRIPTOR.index -> builder.type = ExecutionEventType.fromValue(deserializeString())
                // A null result means the end of the CBOR map has been reached.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after the map is fully consumed, so it sees every member that was
    // present.
    builder.correctErrors()
    return builder.build()
}
