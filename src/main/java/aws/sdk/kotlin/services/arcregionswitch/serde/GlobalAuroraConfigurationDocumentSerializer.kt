/*
 * Writes a GlobalAuroraConfiguration as a CBOR map under the same key names the matching
 * deserializer reads. behavior, databaseClusterArns, globalClusterIdentifier and timeoutMinutes
 * are written on every call. crossAccountRole and externalId are written only when they are set.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.GlobalAuroraConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Takes any Serializer, not only a CborSerializer; the key names come from the CborSerialName
 * traits on the descriptors.
 */
internal fun serializeGlobalAuroraConfigurationDocument(serializer: Serializer, input: GlobalAuroraConfiguration) {
    val BEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("behavior"))
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val DATABASECLUSTERARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("databaseClusterArns"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val GLOBALCLUSTERIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("globalClusterIdentifier"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GlobalAuroraConfiguration"))
        field(BEHAVIOR_DESCRIPTOR)
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(DATABASECLUSTERARNS_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(GLOBALCLUSTERIDENTIFIER_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum goes out as its string value, the form the deserializer reads back through
        // fromValue(deserializeString()).
        field(BEHAVIOR_DESCRIPTOR, input.behavior.value)
        input.crossAccountRole?.let { field(CROSSACCOUNTROLE_DESCRIPTOR, it) }
        // The list is written even when it is empty: an empty databaseClusterArns yields the key
        // mapped to an empty array, never an absent key.
        listField(DATABASECLUSTERARNS_DESCRIPTOR) {
            for (el0 in input.databaseClusterArns) {
                serializeString(el0)
            }
        }
        input.externalId?.let { field(EXTERNALID_DESCRIPTOR, it) }
        // globalClusterIdentifier and timeoutMinutes are written without a null check, so every
        // encoded configuration carries both.
        field(GLOBALCLUSTERIDENTIFIER_DESCRIPTOR, input.globalClusterIdentifier)
        field(TIMEOUTMINUTES_DESCRIPTOR, input.timeoutMinutes)
    }
}
