/*
 * Decodes one Service from a CBOR map into its builder. The four known keys, clusterArn,
 * crossAccountRole, externalId and serviceArn, are each read as a string. Unknown keys are
 * skipped, and the loop stops when findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.Service
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one Service from CBOR. */
internal fun deserializeServiceDocument(deserializer: CborDeserializer): Service {
    val builder = Service.Builder()
    val CLUSTERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("clusterArn"))
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val SERVICEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("serviceArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Service"))
        field(CLUSTERARN_DESCRIPTOR)
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(SERVICEARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys may arrive in any order, because the branch is chosen by the matched
            // descriptor's index rather than by position in the map.
            when (findNextFieldIndex()) {
                // A repeated key is assigned twice, so its last value wins.
                CLUSTERARN_DESCRIPTOR.index -> builder.clusterArn = deserializeString()
                CROSSACCOUNTROLE_DESCRIPTOR.index -> builder.crossAccountRole = deserializeString()
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                SERVICEARN_DESCRIPTOR.index -> builder.serviceArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build even when some or all keys were absent.
    builder.correctErrors()
    return builder.build()
}
