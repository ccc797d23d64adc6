/*
 * Writes an AuroraProvisionedScalingConfiguration as a CBOR struct using the same key names the
 * deserializer recognises. Scalar fields are written first, then the two maps, each copied entry
 * by entry from the input.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.AuroraProvisionedScalingConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAuroraProvisionedScalingConfigurationDocument(serializer: Serializer, input: AuroraProvisionedScalingConfiguration) {
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val GLOBALCLUSTERIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("globalClusterIdentifier"))
    val INSTANCEARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("instanceArns"))
    val REGIONDATABASECLUSTERARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("regionDatabaseClusterArns"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AuroraProvisionedScalingConfiguration"))
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(GLOBALCLUSTERIDENTIFIER_DESCRIPTOR)
        field(INSTANCEARNS_DESCRIPTOR)
        field(REGIONDATABASECLUSTERARNS_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }
    // Fields are written in a different order from the descriptor list; the reader matches by key,
    // so order does not affect the round trip.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(TIMEOUTMINUTES_DESCRIPTOR, input.timeoutMinutes)
        // Only crossAccountRole and externalId are optional: a null value omits the key entirely,
        // while timeoutMinutes and globalClusterIdentifier are always written.
        input.crossAccountRole?.let { field(CROSSACCOUNTROLE_DESCRIPTOR, it) }
        input.externalId?.let { field(EXTERNALID_DESCRIPTOR, it) }
        field(GLOBALCLUSTERIDENTIFIER_DESCRIPTOR, input.globalClusterIdentifier)
        // Both maps are always written, so an empty input map yields an empty CBOR map rather than
        // an absent key; entries follow the input map's iteration order.
        mapField(REGIONDATABASECLUSTERARNS_DESCRIPTOR) {
            for ((key, value) in input.regionDatabaseClusterArns) {
                entry(key, value)
            }
        }
        mapField(INSTANCEARNS_DESCRIPTOR) {
            for ((key, value) in input.instanceArns) {
                entry(key, value)
            }
        }
    }
}
