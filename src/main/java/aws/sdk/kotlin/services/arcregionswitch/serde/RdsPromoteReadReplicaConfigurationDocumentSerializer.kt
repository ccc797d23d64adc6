/*
 * Writes an RdsPromoteReadReplicaConfiguration into a Serializer as a struct whose keys are the
 * CborSerialName strings. Field descriptors are built first and collected into an object
 * descriptor, and then each model property is emitted under its matching descriptor.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.RdsPromoteReadReplicaConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRdsPromoteReadReplicaConfigurationDocument(serializer: Serializer, input: RdsPromoteReadReplicaConfiguration) {
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val DBINSTANCEARNMAP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("dbInstanceArnMap"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("RdsPromoteReadReplicaConfiguration"))
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(DBINSTANCEARNMAP_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        with(input) {
            // timeoutMinutes is written on every call with no null check. The two string fields
            // below are written only when non-null, so an absent value produces no key at all.
            field(TIMEOUTMINUTES_DESCRIPTOR, timeoutMinutes)
            crossAccountRole?.let { field(CROSSACCOUNTROLE_DESCRIPTOR, it) }
            externalId?.let { field(EXTERNALID_DESCRIPTOR, it) }
            // The map is always opened, so an empty dbInstanceArnMap still yields an empty map
            // entry. Pairs are written in the map's own iteration order.
            mapField(DBINSTANCEARNMAP_DESCRIPTOR) {
                for((key, value) in dbInstanceArnMap) {
                    entry(key, value)
                }
            }
        }
    }
}
