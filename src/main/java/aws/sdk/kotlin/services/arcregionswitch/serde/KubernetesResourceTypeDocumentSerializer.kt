/*
 * Writes a KubernetesResourceType as a CBOR struct keyed apiVersion and kind, using the same
 * descriptors as the matching deserializer so the two formats line up.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.KubernetesResourceType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName

public fun serializeKubernetesResourceTypeDocument(serializer: Serializer, input: KubernetesResourceType) {
    val APIVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("apiVersion"))
    val KIND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("kind"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("KubernetesResourceType"))
        field(APIVERSION_DESCRIPTOR)
        field(KIND_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        field(APIVERSION_DESCRIPTOR, input.apiVersion)
        field(KIND_DESCRIPTOR, input.kind)
        // endStruct comes after every field so the struct is closed before the serializer is used
        // for anything else.
        endStruct()
    }
}
