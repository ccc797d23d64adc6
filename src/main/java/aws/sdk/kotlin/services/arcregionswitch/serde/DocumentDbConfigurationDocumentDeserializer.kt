/*
 * Reads a DocumentDbConfiguration from a CBOR map. deserializeDocumentDbConfigurationDocument
 * describes the seven expected keys with field descriptors. It then walks the map's entries in
 * whatever order they arrive, matching each key to a descriptor index and storing the decoded
 * value on a builder. The databaseClusterArns list is read element by element, and the ungraceful
 * struct is handed to deserializeDocumentDbUngracefulDocument with the same deserializer. Once the
 * map is exhausted, the builder's correctErrors runs and the built object is returned.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.DocumentDbConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.DocumentDbDefaultBehavior
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeDocumentDbConfigurationDocument(deserializer: CborDeserializer): DocumentDbConfiguration {
    val builder = DocumentDbConfiguration.Builder()
    val BEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("behavior"))
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val DATABASECLUSTERARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("databaseClusterArns"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val GLOBALCLUSTERIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("globalClusterIdentifier"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val UNGRACEFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ungraceful"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DocumentDbConfiguration"))
        field(BEHAVIOR_DESCRIPTOR)
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(DATABASECLUSTERARNS_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(GLOBALCLUSTERIDENTIFIER_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
        field(UNGRACEFUL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Matched keys go to their branch and null ends the loop. Any other index is consumed
            // with skipValue, so extra keys don't make decoding fail.
            when(findNextFieldIndex()) {
                // The enum arrives as a string and is converted by
                // DocumentDbDefaultBehavior.fromValue.
                BEHAVIOR_DESCRIPTOR.index -> builder.behavior = DocumentDbDefaultBehavior.fromValue(deserializeString())
                CROSSACCOUNTROLE_DESCRIPTOR.index -> builder.crossAccountRole = deserializeString()
                DATABASECLUSTERARNS_DESCRIPTOR.index -> builder.databaseClusterArns = deserializer.deserializeList(DATABASECLUSTERARNS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    // An empty CBOR array yields an empty list, not null.
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeString())
                        } else {
                            // A null element aborts the whole decode instead of being dropped, so
                            // the list never holds nulls.
                            throw DeserializationException("Invalid server response, missing required field from 'databaseClusterArns'.")
                        }
                    }
                    col0
                }
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                GLOBALCLUSTERIDENTIFIER_DESCRIPTOR.index -> builder.globalClusterIdentifier = deserializeString()
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                UNGRACEFUL_DESCRIPTOR.index -> builder.ungraceful = deserializeDocumentDbUngracefulDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after every key has been read, so it sees the builder's final field values.
    builder.correctErrors()
    return builder.build()
}
