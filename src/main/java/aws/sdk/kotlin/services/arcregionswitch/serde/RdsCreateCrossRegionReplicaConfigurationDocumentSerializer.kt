/*
 * Writes an RdsCreateCrossRegionReplicaConfiguration as a CBOR struct. It uses the same four field
 * names as the deserializer above. Null optional strings are left out, while the timeout and the
 * map are always written.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.RdsCreateCrossRegionReplicaConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRdsCreateCrossRegionReplicaConfigurationDocument(serializer: Serializer, input: RdsCreateCrossRegionReplicaConfiguration) {
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val DBINSTANCEARNMAP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("dbInstanceArnMap"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("RdsCreateCrossRegionReplicaConfiguration"))
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(DBINSTANCEARNMAP_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are written in a different order from the descriptors. The reader does not depend
        // on that order, because its loop handles each field by index whenever it arrives.
        // timeoutMinutes is written unconditionally, while crossAccountRole and externalId are
        // omitted when null.
        field(TIMEOUTMINUTES_DESCRIPTOR, input.timeoutMinutes)
        input.crossAccountRole?.let { field(CROSSACCOUNTROLE_DESCRIPTOR, it) }
        input.externalId?.let { field(EXTERNALID_DESCRIPTOR, it) }
        // The map field is emitted even when dbInstanceArnMap is empty, so the reader then gets an
        // empty map rather than a missing field. Each entry is written key first, then value.
        mapField(DBINSTANCEARNMAP_DESCRIPTOR) {
            input.dbInstanceArnMap.forEach { (mapKey, mapValue) -> entry(mapKey, mapValue) }
        }
    }
}
