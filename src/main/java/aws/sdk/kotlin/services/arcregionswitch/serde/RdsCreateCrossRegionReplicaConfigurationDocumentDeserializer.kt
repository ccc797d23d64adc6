/*
 * Reads a CBOR-encoded RdsCreateCrossRegionReplicaConfiguration into its builder and returns the
 * built value. Four field descriptors, keyed by CBOR name, are registered on an object descriptor.
 * A loop then asks the deserializer for each next field index and routes that field to the
 * matching builder property until the struct ends. The serializer below writes the same four field
 * names.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.RdsCreateCrossRegionReplicaConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeRdsCreateCrossRegionReplicaConfigurationDocument(deserializer: CborDeserializer): RdsCreateCrossRegionReplicaConfiguration {
    val builder = RdsCreateCrossRegionReplicaConfiguration.Builder()
    // Descriptors are rebuilt on every call. The when branches below compare each incoming field
    // against the index this descriptor gets once it is added to OBJ_DESCRIPTOR.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields null once the struct has no more fields, which ends the
            // loop. A name outside the four falls to skipValue, so extra fields are consumed and
            // dropped. A field that appears twice overwrites its earlier value.
            when (findNextFieldIndex()) {
                CROSSACCOUNTROLE_DESCRIPTOR.index -> builder.crossAccountRole = deserializeString()
                DBINSTANCEARNMAP_DESCRIPTOR.index -> builder.dbInstanceArnMap =
                    deserializer.deserializeMap(DBINSTANCEARNMAP_DESCRIPTOR) {
                        // Every entry must carry a value, or DeserializationException is thrown. A
                        // repeated key keeps its last value, so a:x then a:y yields {a=y}. An
                        // empty map is assigned as an empty map, not null.
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            val v0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'dbInstanceArnMap'.")
                            map0[k0] = v0
                        }
                        map0
                    }
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every field has been read and before build(), so it sees all values
    // the input supplied.
    builder.correctErrors()
    return builder.build()
}
