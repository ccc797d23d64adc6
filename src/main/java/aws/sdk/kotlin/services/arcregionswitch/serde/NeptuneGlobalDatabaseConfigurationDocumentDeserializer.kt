/*
 * Decodes a CBOR struct into a NeptuneGlobalDatabaseConfiguration by pairing each incoming field
 * with one of the field descriptors built on every call and storing the decoded value in a
 * builder. Fields may arrive in any order, and fields with no matching descriptor are skipped. The
 * nested ungraceful struct is decoded by deserializeNeptuneUngracefulDocument. The region map is
 * gathered into a new map. correctErrors is applied to the builder only after the whole struct has
 * been read.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.NeptuneDefaultBehavior
import aws.sdk.kotlin.services.arcregionswitch.model.NeptuneGlobalDatabaseConfiguration
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct

@OptIn(InternalApi::class)
internal fun deserializeNeptuneGlobalDatabaseConfigurationDocument(deserializer: CborDeserializer): NeptuneGlobalDatabaseConfiguration {
    // Fields that are missing from the input stay unset on this builder until correctErrors and
    // build run.
    val builder = NeptuneGlobalDatabaseConfiguration.Builder()
    val BEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("behavior"))
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val GLOBALCLUSTERIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("globalClusterIdentifier"))
    val REGIONDATABASECLUSTERARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("regionDatabaseClusterArns"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val UNGRACEFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ungraceful"))
    // The when below compares the value from findNextFieldIndex with each descriptor's index, so
    // every field descriptor must be registered here for it to be matched.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass reads one field, and a null index ends the loop; unknown fields go to
        // skipValue, so extra fields from the server do not stop decoding.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The wire string is turned into the model type by
                // NeptuneDefaultBehavior.fromValue.
                BEHAVIOR_DESCRIPTOR.index -> builder.behavior = NeptuneDefaultBehavior.fromValue(deserializeString())
                CROSSACCOUNTROLE_DESCRIPTOR.index -> builder.crossAccountRole = deserializeString()
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                GLOBALCLUSTERIDENTIFIER_DESCRIPTOR.index -> builder.globalClusterIdentifier = deserializeString()
                REGIONDATABASECLUSTERARNS_DESCRIPTOR.index -> deserializer.deserializeMap(REGIONDATABASECLUSTERARNS_DESCRIPTOR) {
                    // A new map is built each time this field appears, so a repeated field
                    // replaces the whole earlier map, and a repeated key inside the map keeps its
                    // last value.
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key = key()
                        // An entry whose key has no value throws DeserializationException instead
                        // of storing a null.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'regionDatabaseClusterArns'.")
                        }
                        val value = deserializeString()
                        col0[key] = value
                    }
                    builder.regionDatabaseClusterArns = col0
                }
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                UNGRACEFUL_DESCRIPTOR.index -> builder.ungraceful = deserializeNeptuneUngracefulDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs on the builder before build, so it sees every field the loop set.
    return builder.apply { correctErrors() }.build()
}
