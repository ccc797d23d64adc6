/*
 * Builds an EksCluster from a CBOR struct by mapping the keys clusterArn, crossAccountRole and
 * externalId onto the builder as strings. Keys are matched by descriptor index in whatever order
 * the input uses, and unrecognized keys are skipped. The builder then goes through correctErrors
 * before build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.EksCluster
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName

internal fun deserializeEksClusterDocument(deserializer: CborDeserializer): EksCluster {
    val builder = EksCluster.Builder()
    val CLUSTERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("clusterArn"))
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EksCluster"))
        field(CLUSTERARN_DESCRIPTOR)
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // A key absent from the input leaves its builder field unassigned. A repeated key
        // overwrites the earlier value, so {externalId: "x", externalId: "y"} ends with "y".
        loop@while(true) {
            when(findNextFieldIndex()) {
                CLUSTERARN_DESCRIPTOR.index -> builder.clusterArn = deserializeString()
                CROSSACCOUNTROLE_DESCRIPTOR.index -> builder.crossAccountRole = deserializeString()
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop, so it sees every field that was read, whichever keys were present.
    builder.correctErrors()
    return builder.build()
}
