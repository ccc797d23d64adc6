/*
 * Writes a LambdaUngraceful as a CBOR map with one key, behavior, holding the enum's string value.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.LambdaUngraceful
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLambdaUngracefulDocument(serializer: Serializer, input: LambdaUngraceful) {
    val BEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("behavior"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("LambdaUngraceful"))
        field(BEHAVIOR_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // behavior is read without a null check, so it is a required member here and the map
        // always has exactly one entry.
        field(BEHAVIOR_DESCRIPTOR, input.behavior.value)
    }
}
