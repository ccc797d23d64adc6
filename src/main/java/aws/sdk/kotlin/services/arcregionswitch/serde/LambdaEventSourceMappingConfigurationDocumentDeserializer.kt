/*
 * Reads a LambdaEventSourceMappingConfiguration from a CBOR map. The struct loop matches each key
 * to one of four descriptors. regionEventSourceMappings is read as a map whose values are each
 * decoded by deserializeEventSourceMappingDocument, and ungraceful is read by
 * deserializeLambdaEventSourceMappingUngracefulDocument. Both use the same deserializer, so they
 * continue from the current position in the stream. Unmatched keys are skipped, and the builder is
 * finished once the map is exhausted.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.EventSourceMapping
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionAction
import aws.sdk.kotlin.services.arcregionswitch.model.LambdaEventSourceMappingConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one LambdaEventSourceMappingConfiguration from CBOR. */
internal fun deserializeLambdaEventSourceMappingConfigurationDocument(deserializer: CborDeserializer): LambdaEventSourceMappingConfiguration {
    val builder = LambdaEventSourceMappingConfiguration.Builder()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("action"))
    val REGIONEVENTSOURCEMAPPINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("regionEventSourceMappings"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val UNGRACEFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ungraceful"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("LambdaEventSourceMappingConfiguration"))
        field(ACTION_DESCRIPTOR)
        field(REGIONEVENTSOURCEMAPPINGS_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
        field(UNGRACEFUL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // action arrives as a string, and ExecutionAction.fromValue converts it to the
                // enum.
                ACTION_DESCRIPTOR.index -> builder.action = ExecutionAction.fromValue(deserializeString())
                REGIONEVENTSOURCEMAPPINGS_DESCRIPTOR.index -> builder.regionEventSourceMappings = deserializer.deserializeMap(REGIONEVENTSOURCEMAPPINGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, EventSourceMapping>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A key whose value is missing throws DeserializationException instead of
                        // being left out of the map.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'regionEventSourceMappings'.")
                        }
                        val v0 = deserializeEventSourceMappingDocument(deserializer)
                        // A repeated key keeps only its last value: {"r1": A, "r1": B} gives a
                        // one-entry map, r1 -> B.
                        col0[k0] = v0
                    }
                    col0
                }
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                // ungraceful is a nested struct; its reader consumes that nested map before this
                // loop asks for the next key.
                UNGRACEFUL_DESCRIPTOR.index -> builder.ungraceful = deserializer.deserializeLambdaEventSourceMappingUngracefulDocument()
                // Null ends the loop; any field never seen stays unset on the builder when
                // correctErrors and build run.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
