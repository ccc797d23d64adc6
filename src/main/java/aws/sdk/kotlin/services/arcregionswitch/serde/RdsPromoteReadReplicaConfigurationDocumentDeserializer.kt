/*
 * Reads a CBOR-encoded RdsPromoteReadReplicaConfiguration into its builder and returns the built
 * value. It has the same four fields and wire names as the cross-region replica reader; only the
 * struct name trait and the model type differ. A field-index loop fills the builder until the
 * struct ends, then the builder is built.
 */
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

internal fun deserializeRdsPromoteReadReplicaConfigurationDocument(deserializer: CborDeserializer): RdsPromoteReadReplicaConfiguration {
    val builder = RdsPromoteReadReplicaConfiguration.Builder()
    // Descriptors are recreated on each call. Their indexes, assigned when they are added to
    // OBJ_DESCRIPTOR, are what the when branches below match on.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the struct is exhausted and breaks the loop. Unknown names are
            // skipped with skipValue rather than failing. Repeated fields overwrite earlier
            // values.
            when (findNextFieldIndex()) {
                CROSSACCOUNTROLE_DESCRIPTOR.index -> builder.crossAccountRole = deserializeString()
                DBINSTANCEARNMAP_DESCRIPTOR.index -> builder.dbInstanceArnMap =
                    deserializer.deserializeMap(DBINSTANCEARNMAP_DESCRIPTOR) {
                        // A map entry with no value throws DeserializationException instead of
                        // being stored. For duplicate keys, the later entry wins: b:1 then b:2
                        // leaves {b=2}. With no entries, an empty map is set.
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
    // correctErrors is applied only after the loop finishes and before build(), so it works on the
    // complete builder state.
    builder.correctErrors()
    return builder.build()
}
