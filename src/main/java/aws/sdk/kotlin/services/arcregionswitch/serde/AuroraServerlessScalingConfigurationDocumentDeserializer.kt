/*
 * Decodes a CBOR map into an AuroraServerlessScalingConfiguration. Strings and the timeout integer
 * go straight into a builder. regionDatabaseClusterArns is read entry by entry into a
 * string-to-string map. Keys not described are skipped, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.AuroraServerlessScalingConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one AuroraServerlessScalingConfiguration from CBOR. */
internal fun deserializeAuroraServerlessScalingConfigurationDocument(deserializer: CborDeserializer): AuroraServerlessScalingConfiguration {
    val builder = AuroraServerlessScalingConfiguration.Builder()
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CROSSACCOUNTROLE_DESCRIPTOR.index -> builder.crossAccountRole = deserializeString()
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                GLOBALCLUSTERIDENTIFIER_DESCRIPTOR.index -> builder.globalClusterIdentifier = deserializeString()
                // Example: {"a": "arn1", "b": "arn2"} gives a two-entry map. An empty CBOR map
                // gives an empty map, not null.
                REGIONDATABASECLUSTERARNS_DESCRIPTOR.index -> builder.regionDatabaseClusterArns = deserializer.deserializeMap(REGIONDATABASECLUSTERARNS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        // key() reads the entry key before its value, so these two reads must stay
                        // in this order.
                        val k0 = key()
                        // A null value fails the whole read with DeserializationException instead
                        // of storing null.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'regionDatabaseClusterArns'.")
                        }
                        val v0 = deserializeString()
                        // A repeated key keeps the last value seen.
                        col0[k0] = v0
                    }
                    col0
                }
                // timeoutMinutes is read as an Int.
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called only after the whole map is consumed, then build makes the result.
    builder.correctErrors()
    return builder.build()
}
