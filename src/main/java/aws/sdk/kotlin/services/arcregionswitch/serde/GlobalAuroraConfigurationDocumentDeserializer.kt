/*
 * Reads a GlobalAuroraConfiguration out of a CBOR map. Six field descriptors name the keys the map
 * may hold. The struct loop asks the deserializer for the next key and stores the matching value
 * in a builder, reading databaseClusterArns element by element into a list. Any key that matches
 * no descriptor is skipped. When the map runs out the loop ends, and the builder is finished and
 * built.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.GlobalAuroraConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.GlobalAuroraDefaultBehavior
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one GlobalAuroraConfiguration from CBOR. */
internal fun deserializeGlobalAuroraConfigurationDocument(deserializer: CborDeserializer): GlobalAuroraConfiguration {
    val builder = GlobalAuroraConfiguration.Builder()
    val BEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("behavior"))
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val DATABASECLUSTERARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("databaseClusterArns"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val GLOBALCLUSTERIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("globalClusterIdentifier"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GlobalAuroraConfiguration"))
        field(BEHAVIOR_DESCRIPTOR)
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(DATABASECLUSTERARNS_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(GLOBALCLUSTERIDENTIFIER_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys can come in any order and each pass handles one. Null from findNextFieldIndex means
        // the map is exhausted. An index that matches no descriptor is skipped with skipValue, so
        // extra keys from the server do not fail the read.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // behavior travels as a string rather than a number, and
                // GlobalAuroraDefaultBehavior.fromValue turns that string into the enum.
                BEHAVIOR_DESCRIPTOR.index -> builder.behavior = GlobalAuroraDefaultBehavior.fromValue(deserializeString())
                CROSSACCOUNTROLE_DESCRIPTOR.index -> builder.crossAccountRole = deserializeString()
                // If this key appears twice, the later list replaces the earlier one, because the
                // builder property is simply reassigned; the same holds for every key in this
                // loop.
                DATABASECLUSTERARNS_DESCRIPTOR.index -> builder.databaseClusterArns = deserializer.deserializeList(DATABASECLUSTERARNS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // An element with no value aborts the whole read instead of being dropped,
                        // so a list like ["a", null] raises DeserializationException and no
                        // configuration is returned.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'databaseClusterArns'.")
                        }
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                GLOBALCLUSTERIDENTIFIER_DESCRIPTOR.index -> builder.globalClusterIdentifier = deserializeString()
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
