/*
 * Encodes a Route53ResourceRecordSet as a CBOR struct with two optional string keys,
 * recordSetIdentifier and region.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.Route53ResourceRecordSet
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRoute53ResourceRecordSetDocument(serializer: Serializer, input: Route53ResourceRecordSet) {
    val RECORDSETIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("recordSetIdentifier"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("region"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Route53ResourceRecordSet"))
        field(RECORDSETIDENTIFIER_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each key is written only when its property is non-null, so with both null the struct has
        // no fields. The order of these lines sets the order of keys in the output.
        input.recordSetIdentifier?.let { field(RECORDSETIDENTIFIER_DESCRIPTOR, it) }
        input.region?.let { field(REGION_DESCRIPTOR, it) }
    }
}
