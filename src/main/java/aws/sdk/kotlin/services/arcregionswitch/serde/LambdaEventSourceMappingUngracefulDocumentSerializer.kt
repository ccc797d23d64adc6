/*
 * Writes a LambdaEventSourceMappingUngraceful as a one-field CBOR struct holding the behavior
 * enum's value. It mirrors deserializeLambdaEventSourceMappingUngracefulDocument, and the
 * configuration serializer uses it for the optional ungraceful field.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.LambdaEventSourceMappingUngraceful
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName

public fun Serializer.serializeLambdaEventSourceMappingUngracefulDocument(input: LambdaEventSourceMappingUngraceful) {
    val BEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("behavior"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("LambdaEventSourceMappingUngraceful"))
        field(BEHAVIOR_DESCRIPTOR)
    }
    serializeStruct(OBJ_DESCRIPTOR) {
        // behavior is written unconditionally, read through value rather than a null-safe call.
        field(BEHAVIOR_DESCRIPTOR, input.behavior.value)
    }
}
