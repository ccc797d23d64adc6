package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.RdsCreateCrossRegionReplicaConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the members in a different order from the descriptor list. The reader matches members by
 * name, so the order does not matter.
 */
internal fun serializeRdsCreateCrossRegionReplicaConfigurationDocument(serializer: Serializer, input: RdsCreateCrossRegionReplicaConfiguration) {
    val CROSSACCOUNTROLE_DESCRIPTOR_variable = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val DBINSTANCEARNMAP_DESCRIPTOR_variable = SdkFieldDescriptor(SerialKind.Map, CborSerialName("dbInstanceArnMap"))
    val EXTERNALID_DESCRIPTOR_variable = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val TIMEOUTMINUTES_DESCRIPTOR_variable = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val OBJ_DESCRIPTOR_variable = SdkObjectDescriptor.build {
        trait(CborSerialName("RdsCreateCrossRegionReplicaConfiguration"))
        field(CROSSACCOUNTROLE_DESCRIPTOR_variable)
        field(DBINSTANCEARNMAP_DESCRIPTOR_variable)
        field(EXTERNALID_DESCRIPTOR_variable)
        field(TIMEOUTMINUTES_DESCRIPTOR_variable)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR_variable) {
        // timeoutMinutes is written with no null check, unlike the two optional strings below.
        field(TIMEOUTMINUTES_DESCRIPTOR_variable, input.timeoutMinutes)
        // Null optional members are left out of the output rather than written as CBOR null.
        val inputVal = input.crossAccountRole
        if (inputVal != null) {
            field(CROSSACCOUNTROLE_DESCRIPTOR_variable, inputVal)
        }
        val inputVal1 = input.externalId
        if (inputVal1 != null) {
            field(EXTERNALID_DESCRIPTOR_variable, inputVal1)
        }
        // The map is always written, so an empty input map produces an empty CBOR map. Entries
        // follow the input map's iteration order.
        mapField(DBINSTANCEARNMAP_DESCRIPTOR_variable) {
            input.dbInstanceArnMap.forEach { (mapKey, mapValue) -> entry(mapKey, mapValue) }
        }
    }
}
