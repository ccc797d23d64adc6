/*
 * Writes a KubernetesScalingResource as a CBOR map of up to three string keys: name and namespace
 * on every call, and hpaName only when it is non-null.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.KubernetesScalingResource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes into the caller's serializer, so the map lands wherever that serializer currently is, for
 * example inside an enclosing struct.
 */
internal fun serializeKubernetesScalingResourceDocument(serializer: Serializer, input: KubernetesScalingResource) {
    val HPANAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("hpaName"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("name"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("namespace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("KubernetesScalingResource"))
        field(HPANAME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // With hpaName null the map has two entries, name and namespace; with it set there are
        // three.
        input.hpaName?.let { field(HPANAME_DESCRIPTOR, it) }
        field(NAME_DESCRIPTOR, input.name)
        field(NAMESPACE_DESCRIPTOR, input.namespace)
    }
}
