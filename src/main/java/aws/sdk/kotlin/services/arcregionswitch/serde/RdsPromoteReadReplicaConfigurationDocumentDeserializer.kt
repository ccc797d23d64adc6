package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.RdsPromoteReadReplicaConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Reads one RdsPromoteReadReplicaConfiguration from CBOR. It matches members by name, so field
 * order in the input is free. A repeated member keeps its last value.
 */
internal fun deserializeRdsPromoteReadReplicaConfigurationDocument(deserializer: CborDeserializer): RdsPromoteReadReplicaConfiguration {
    val localBuilder_variable = RdsPromoteReadReplicaConfiguration.Builder()
    val CROSSACCOUNTROLE_DESCRIPTOR_variable = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val DBINSTANCEARNMAP_DESCRIPTOR_variable = SdkFieldDescriptor(SerialKind.Map, CborSerialName("dbInstanceArnMap"))
    val EXTERNALID_DESCRIPTOR_variable = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val TIMEOUTMINUTES_DESCRIPTOR_variable = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val OBJ_DESCRIPTOR_variable = SdkObjectDescriptor.build {
        trait(CborSerialName("RdsPromoteReadReplicaConfiguration"))
        field(CROSSACCOUNTROLE_DESCRIPTOR_variable)
        field(DBINSTANCEARNMAP_DESCRIPTOR_variable)
        field(EXTERNALID_DESCRIPTOR_variable)
        field(TIMEOUTMINUTES_DESCRIPTOR_variable)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR_variable) {
        loop@while (true) {
            // A null index marks the end of the struct. Indexes that match no descriptor are
            // skipped, so unrecognised members are tolerated.
            when (findNextFieldIndex()) {
                CROSSACCOUNTROLE_DESCRIPTOR_variable.index -> localBuilder_variable.crossAccountRole = deserializeString()
                DBINSTANCEARNMAP_DESCRIPTOR_variable.index -> localBuilder_variable.dbInstanceArnMap =
                    deserializer.deserializeMap(DBINSTANCEARNMAP_DESCRIPTOR_variable) {
                        // An empty map in the input gives an empty map here. A duplicate key
                        // overwrites the earlier entry.
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // Entries with a null value throw, because the map holds only non-null
                            // strings.
                            val v0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'dbInstanceArnMap'.")
                            map0[k0] = v0
                        }
                        map0
                    }
                EXTERNALID_DESCRIPTOR_variable.index -> localBuilder_variable.externalId = deserializeString()
                TIMEOUTMINUTES_DESCRIPTOR_variable.index -> localBuilder_variable.timeoutMinutes = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Must follow the read loop and precede build(), so that build() sees the builder after this
    // adjustment.
    localBuilder_variable.correctErrors()
    return localBuilder_variable.build()
}
