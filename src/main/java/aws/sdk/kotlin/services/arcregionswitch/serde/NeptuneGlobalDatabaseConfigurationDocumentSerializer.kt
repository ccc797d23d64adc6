/*
 * Encodes a NeptuneGlobalDatabaseConfiguration as a CBOR struct, using the same field names and
 * kinds as the deserializer in this package. crossAccountRole, externalId and ungraceful are
 * written only when they are non-null. timeoutMinutes, behavior, globalClusterIdentifier and the
 * region map are written every time. Fields are written in a different order from their
 * registration, and the deserializer accepts fields in any order.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.NeptuneGlobalDatabaseConfiguration
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

@OptIn(InternalApi::class)
internal fun serializeNeptuneGlobalDatabaseConfigurationDocument(serializer: Serializer, input: NeptuneGlobalDatabaseConfiguration) {
    val BEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("behavior"))
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val GLOBALCLUSTERIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("globalClusterIdentifier"))
    val REGIONDATABASECLUSTERARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("regionDatabaseClusterArns"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val UNGRACEFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ungraceful"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        trait(CborSerialName("NeptuneGlobalDatabaseConfiguration"))
        field(BEHAVIOR_DESCRIPTOR)
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(GLOBALCLUSTERIDENTIFIER_DESCRIPTOR)
        field(REGIONDATABASECLUSTERARNS_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
        field(UNGRACEFUL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // This field is written even when it holds a default value, because it has no null check.
        field(TIMEOUTMINUTES_DESCRIPTOR, input.timeoutMinutes)
        input.crossAccountRole?.let { field(CROSSACCOUNTROLE_DESCRIPTOR, it) }
        input.externalId?.let { field(EXTERNALID_DESCRIPTOR, it) }
        // The enum goes on the wire as its string value, which the deserializer reads back through
        // fromValue.
        field(BEHAVIOR_DESCRIPTOR, input.behavior.value)
        // The nested struct is written through serializeNeptuneUngracefulDocument, which is passed
        // as a function reference.
        input.ungraceful?.let { field(UNGRACEFUL_DESCRIPTOR, it, ::serializeNeptuneUngracefulDocument) }
        field(GLOBALCLUSTERIDENTIFIER_DESCRIPTOR, input.globalClusterIdentifier)
        // The map field is emitted even when it is empty; in that case it becomes an empty CBOR
        // map.
        mapField(REGIONDATABASECLUSTERARNS_DESCRIPTOR) {
            // Entries are written in the map's iteration order, with each key paired with its
            // string value.
            for ((key, value) in input.regionDatabaseClusterArns) {
                entry(key, value)
            }
        }
    }
}
