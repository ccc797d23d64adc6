/*
 * Writes an EksCluster as a CBOR map into a serializer supplied by its caller, using the serial
 * names in the descriptors below.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.EksCluster
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEksClusterDocument(serializer: Serializer, input: EksCluster) {
    val CLUSTERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("clusterArn"))
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EksCluster"))
        field(CLUSTERARN_DESCRIPTOR)
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
    }
    // clusterArn is written unconditionally, while crossAccountRole and externalId appear only
    // when non-null. A cluster with just an ARN therefore encodes as a one-entry map.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(CLUSTERARN_DESCRIPTOR, input.clusterArn)
        input.crossAccountRole?.let { field(CROSSACCOUNTROLE_DESCRIPTOR, it) }
        input.externalId?.let { field(EXTERNALID_DESCRIPTOR, it) }
    }
}
