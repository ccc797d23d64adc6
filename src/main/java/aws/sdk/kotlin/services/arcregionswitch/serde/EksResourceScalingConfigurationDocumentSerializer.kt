/*
 * Writes an EksResourceScalingConfiguration to a Serializer as a struct whose names are carried as
 * CBOR serial names. The field and object descriptors are rebuilt on every call, and then the
 * struct body is written in a fixed order. Nested shapes are handed to their own document
 * serializers. Nullable members are skipped when null, while timeoutMinutes, targetPercent and
 * capacityMonitoringApproach are always written.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.EksResourceScalingConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeMap
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName

internal fun serializeEksResourceScalingConfigurationDocument(serializer: Serializer, input: EksResourceScalingConfiguration) {
    val CAPACITYMONITORINGAPPROACH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("capacityMonitoringApproach"))
    val EKSCLUSTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("eksClusters"))
    val KUBERNETESRESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("kubernetesResourceType"))
    val SCALINGRESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("scalingResources"))
    // These two map descriptors describe the outer and inner map levels inside each
    // scalingResources element, so they are not registered as fields of OBJ_DESCRIPTOR.
    val SCALINGRESOURCES_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("scalingResources_C0"))
    val SCALINGRESOURCES_C1_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("scalingResources_C1"))
    val TARGETPERCENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("targetPercent"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val UNGRACEFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ungraceful"))
    // Only the seven top-level members are registered here; the order of writes below follows the
    // serializeStruct block, not this list.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EksResourceScalingConfiguration"))
        field(CAPACITYMONITORINGAPPROACH_DESCRIPTOR)
        field(EKSCLUSTERS_DESCRIPTOR)
        field(KUBERNETESRESOURCETYPE_DESCRIPTOR)
        field(SCALINGRESOURCES_DESCRIPTOR)
        field(TARGETPERCENT_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
        field(UNGRACEFUL_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // This is written without a null check, unlike the optional members that follow.
        field(TIMEOUTMINUTES_DESCRIPTOR, input.timeoutMinutes)
        // When the member is null, no key is written at all.
        input.kubernetesResourceType?.let { field(KUBERNETESRESOURCETYPE_DESCRIPTOR, it, ::serializeKubernetesResourceTypeDocument) }
        if (input.scalingResources != null) {
            listField(SCALINGRESOURCES_DESCRIPTOR) {
                // each list element is a two-level map, written as nested map entries
                for (el0 in input.scalingResources) {
                    // For example, the element {"a": {"x": r}} becomes an outer entry "a" whose
                    // inner map holds "x", with r written by
                    // serializeKubernetesScalingResourceDocument.
                    serializer.serializeMap(SCALINGRESOURCES_C0_DESCRIPTOR) {
                        el0.forEach { (key1, value1) ->
                            mapEntry(key1, SCALINGRESOURCES_C1_DESCRIPTOR) {
                                value1.forEach { (key2, value2) ->
                                    entry(key2, asSdkSerializable(value2, ::serializeKubernetesScalingResourceDocument))
                                }
                            }
                        }
                    }
                }
            }
        }
        if (input.eksClusters != null) {
            listField(EKSCLUSTERS_DESCRIPTOR) {
                for (el0 in input.eksClusters) {
                    // Each cluster is wrapped as an SdkSerializable, so
                    // serializeEksClusterDocument writes it as one list item.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeEksClusterDocument))
                }
            }
        }
        input.ungraceful?.let { field(UNGRACEFUL_DESCRIPTOR, it, ::serializeEksResourceScalingUngracefulDocument) }
        field(TARGETPERCENT_DESCRIPTOR, input.targetPercent)
        // The enum is written as its value string, so the member must be non-null.
        field(CAPACITYMONITORINGAPPROACH_DESCRIPTOR, input.capacityMonitoringApproach.value)
    }
}
