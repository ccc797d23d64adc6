/*
 * Reads a KubernetesResourceType from a CBOR deserializer supplied by the caller. The descriptors
 * name the two keys, apiVersion and kind. The struct loop matches each key to a builder property,
 * and the builder is finished with correctErrors and build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.KubernetesResourceType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

public fun deserializeKubernetesResourceTypeDocument(deserializer: CborDeserializer): KubernetesResourceType {
    val builder = KubernetesResourceType.Builder()
    val APIVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("apiVersion"))
    val KIND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("kind"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("KubernetesResourceType"))
        field(APIVERSION_DESCRIPTOR)
        field(KIND_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may arrive in any order, and unknown keys are skipped. A key that repeats
        // overwrites the earlier value, because each match simply reassigns the property.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                APIVERSION_DESCRIPTOR.index -> builder.apiVersion = deserializeString()
                KIND_DESCRIPTOR.index -> builder.kind = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.apply {
        correctErrors()
    }.build()
}
