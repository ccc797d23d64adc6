/*
 * Writes an AuroraServerlessScalingConfiguration as a CBOR map whose keys match those its
 * deserializer reads. The two role fields are optional. globalClusterIdentifier, the cluster ARN
 * map and timeoutMinutes are written every time.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.AuroraServerlessScalingConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The serializer is supplied by the caller, so the map can be nested inside a larger document.
 */
internal fun serializeAuroraServerlessScalingConfigurationDocument(serializer: Serializer, input: AuroraServerlessScalingConfiguration) {
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val GLOBALCLUSTERIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("globalClusterIdentifier"))
    val REGIONDATABASECLUSTERARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("regionDatabaseClusterArns"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AuroraServerlessScalingConfiguration"))
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(GLOBALCLUSTERIDENTIFIER_DESCRIPTOR)
        field(REGIONDATABASECLUSTERARNS_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.crossAccountRole?.let { field(CROSSACCOUNTROLE_DESCRIPTOR, it) }
        input.externalId?.let { field(EXTERNALID_DESCRIPTOR, it) }
        // Written without a null check, unlike the two optional members above.
        field(GLOBALCLUSTERIDENTIFIER_DESCRIPTOR, input.globalClusterIdentifier)
        // Emitted as a nested CBOR map with one entry per pair. An empty input map still writes
        // the key, with no entries.
        mapField(REGIONDATABASECLUSTERARNS_DESCRIPTOR) {
            // Entries are written in the input map's iteration order.
            for ((key, value) in input.regionDatabaseClusterArns) {
                entry(key, value)
            }
        }
        // Also written without a null check, so the timeout is always present on the wire.
        field(TIMEOUTMINUTES_DESCRIPTOR, input.timeoutMinutes)
    }
}
