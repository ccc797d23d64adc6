/*
 * Builds a KubernetesScalingResource from a CBOR map read through the caller's deserializer. Each
 * of the three string keys, hpaName, name and namespace, has its own descriptor. The struct loop
 * routes each key to its builder property, and the result goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.KubernetesScalingResource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

public fun deserializeKubernetesScalingResourceDocument(deserializer: CborDeserializer): KubernetesScalingResource {
    val builder = KubernetesScalingResource.Builder()
    val HPANAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("hpaName"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("name"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("namespace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("KubernetesScalingResource"))
        field(HPANAME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each key found is matched against a descriptor index. A key absent from the payload
            // leaves its property unset, and a key with no descriptor is skipped. If a key appears
            // twice, the later value replaces the earlier one.
            when (findNextFieldIndex()) {
                HPANAME_DESCRIPTOR.index -> builder.hpaName = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.apply {
        correctErrors()
    }.build()
}
