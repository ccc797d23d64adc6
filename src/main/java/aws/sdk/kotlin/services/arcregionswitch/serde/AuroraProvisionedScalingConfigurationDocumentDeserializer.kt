/*
 * Reads an AuroraProvisionedScalingConfiguration from a CBOR struct by pairing each expected key
 * with a field descriptor, then taking incoming fields in whatever order they arrive and storing
 * each one into a builder. String and integer fields are read directly, the two string-to-string
 * maps are rebuilt entry by entry, and unrecognised keys are skipped. Once the struct is
 * exhausted, the builder's correctErrors step runs and the finished model is built.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.AuroraProvisionedScalingConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeAuroraProvisionedScalingConfigurationDocument(deserializer: CborDeserializer): AuroraProvisionedScalingConfiguration {
    val builder = AuroraProvisionedScalingConfiguration.Builder()
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val GLOBALCLUSTERIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("globalClusterIdentifier"))
    val INSTANCEARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("instanceArns"))
    val REGIONDATABASECLUSTERARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("regionDatabaseClusterArns"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    // Only fields registered here can be matched by index in the loop below; any other key falls
    // through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AuroraProvisionedScalingConfiguration"))
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(GLOBALCLUSTERIDENTIFIER_DESCRIPTOR)
        field(INSTANCEARNS_DESCRIPTOR)
        field(REGIONDATABASECLUSTERARNS_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns null once no fields remain, and that is the only exit
            // from the loop; fields may arrive in any order, and a repeated key overwrites the
            // earlier value in the builder.
            when (findNextFieldIndex()) {
                CROSSACCOUNTROLE_DESCRIPTOR.index -> builder.crossAccountRole = deserializeString()
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                GLOBALCLUSTERIDENTIFIER_DESCRIPTOR.index -> builder.globalClusterIdentifier = deserializeString()
                INSTANCEARNS_DESCRIPTOR.index -> builder.instanceArns =
                    deserializer.deserializeMap(INSTANCEARNS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A null entry value aborts the whole read with
                            // DeserializationException rather than being dropped; a duplicate key
                            // keeps the last value, e.g. entries a→x then a→y leave a→y.
                            val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'instanceArns'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                REGIONDATABASECLUSTERARNS_DESCRIPTOR.index -> builder.regionDatabaseClusterArns =
                    deserializer.deserializeMap(REGIONDATABASECLUSTERARNS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // The same null-value rule as instanceArns applies, so one missing
                            // value here fails the entire struct.
                            val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'regionDatabaseClusterArns'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after every field has been read, so it sees the builder's full state before
    // build produces the model.
    builder.correctErrors()
    return builder.build()
}
