/*
 * Writes an EcsUngraceful as a CBOR struct under the key minimumSuccessPercentage, the same name
 * deserializeEcsUngracefulDocument reads back. serializeEcsCapacityIncreaseConfigurationDocument
 * calls it for its nested ungraceful field.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.EcsUngraceful
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName

internal fun serializeEcsUngracefulDocument(serializer: Serializer, input: EcsUngraceful) {
    val MINIMUMSUCCESSPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("minimumSuccessPercentage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EcsUngraceful"))
        field(MINIMUMSUCCESSPERCENTAGE_DESCRIPTOR)
    }
    // Unlike the deserializer, no key-matching loop is needed here; the value is pushed directly
    // under its descriptor.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(MINIMUMSUCCESSPERCENTAGE_DESCRIPTOR, input.minimumSuccessPercentage)
    }
}
