/*
 * Encodes an EksResourceScalingUngraceful as a CBOR structure with the same descriptors the
 * deserializer builds. The key "minimumSuccessPercentage" must stay identical in both files for a
 * round trip to work.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.EksResourceScalingUngraceful
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEksResourceScalingUngracefulDocument(serializer: Serializer, input: EksResourceScalingUngraceful) {
    val MINIMUMSUCCESSPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("minimumSuccessPercentage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EksResourceScalingUngraceful"))
        field(MINIMUMSUCCESSPERCENTAGE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Unlike the optional members in the other serializers, this write has no null check
        // around it.
        field(MINIMUMSUCCESSPERCENTAGE_DESCRIPTOR, input.minimumSuccessPercentage)
    }
}
