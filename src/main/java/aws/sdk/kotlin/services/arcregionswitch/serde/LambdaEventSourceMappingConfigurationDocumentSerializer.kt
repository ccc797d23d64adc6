/*
 * Writes a LambdaEventSourceMappingConfiguration as a CBOR struct. Field descriptors are built
 * fresh on each call, and serializeStruct then emits the timeout, the action, a map of per-region
 * entries and, when present, the ungraceful struct. Map values and the nested struct are handed to
 * serializeEventSourceMappingDocument and serializeLambdaEventSourceMappingUngracefulDocument.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.LambdaEventSourceMappingConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName

public fun Serializer.serializeLambdaEventSourceMappingConfigurationDocument(input: LambdaEventSourceMappingConfiguration) {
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
    serializeStruct(OBJ_DESCRIPTOR) {
        field(TIMEOUTMINUTES_DESCRIPTOR, input.timeoutMinutes)
        // The enum is written as its value property, not as the Kotlin constant.
        field(ACTION_DESCRIPTOR, input.action.value)
        // mapField is called unconditionally, so an empty regionEventSourceMappings still produces
        // a map field, just with no entries.
        mapField(REGIONEVENTSOURCEMAPPINGS_DESCRIPTOR) {
            for ((key, value) in input.regionEventSourceMappings) {
                // Each value is wrapped with asSdkSerializable so that
                // serializeEventSourceMappingDocument writes it as a nested struct under its key.
                entry(key, value.asSdkSerializable(::serializeEventSourceMappingDocument))
            }
        }
        // ungraceful is optional; when it is null the field is left out entirely instead of being
        // written as null.
        input.ungraceful?.let { field(UNGRACEFUL_DESCRIPTOR, it, Serializer::serializeLambdaEventSourceMappingUngracefulDocument) }
    }
}
