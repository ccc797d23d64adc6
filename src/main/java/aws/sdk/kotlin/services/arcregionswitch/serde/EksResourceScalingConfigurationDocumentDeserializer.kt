/*
 * Decodes one EksResourceScalingConfiguration from a CBOR map at the deserializer's current
 * position. Scalar fields are read directly, and struct fields are handed to their per-type
 * document deserializers. The two list fields are built element by element. The deepest of these
 * is scalingResources, a list of maps whose values are themselves maps of
 * KubernetesScalingResource. After the loop consumes the map, the builder goes through
 * correctErrors and then build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.EksCapacityMonitoringApproach
import aws.sdk.kotlin.services.arcregionswitch.model.EksCluster
import aws.sdk.kotlin.services.arcregionswitch.model.EksResourceScalingConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.KubernetesScalingResource
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one EksResourceScalingConfiguration from CBOR; each scalingResources element is a map of maps. */
internal fun deserializeEksResourceScalingConfigurationDocument(deserializer: CborDeserializer): EksResourceScalingConfiguration {
    val builder = EksResourceScalingConfiguration.Builder()
    val CAPACITYMONITORINGAPPROACH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("capacityMonitoringApproach"))
    val EKSCLUSTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("eksClusters"))
    val KUBERNETESRESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("kubernetesResourceType"))
    val SCALINGRESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("scalingResources"))
    // These two descriptors are not registered on OBJ_DESCRIPTOR. They only describe the outer and
    // inner map levels of each scalingResources element.
    val SCALINGRESOURCES_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("scalingResources_C0"))
    val SCALINGRESOURCES_C1_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("scalingResources_C1"))
    val TARGETPERCENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("targetPercent"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val UNGRACEFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ungraceful"))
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
    // Keys may arrive in any order. An unrecognized key is skipped, and a key seen twice
    // overwrites the earlier assignment.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives as its string form and is converted with fromValue.
                CAPACITYMONITORINGAPPROACH_DESCRIPTOR.index -> builder.capacityMonitoringApproach = EksCapacityMonitoringApproach.fromValue(deserializeString())
                // An empty CBOR array yields an empty list, while an absent key leaves eksClusters
                // unassigned.
                EKSCLUSTERS_DESCRIPTOR.index -> builder.eksClusters = deserializer.deserializeList(EKSCLUSTERS_DESCRIPTOR) {
                    val col0 = mutableListOf<EksCluster>()
                    while (hasNextElement()) {
                        // A null array element aborts the whole response with
                        // DeserializationException instead of being dropped.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'eksClusters'.")
                        }
                        val el0 = deserializeEksClusterDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // The nested struct is decoded by its own document deserializer, which reads from
                // the same deserializer.
                KUBERNETESRESOURCETYPE_DESCRIPTOR.index -> builder.kubernetesResourceType = deserializeKubernetesResourceTypeDocument(deserializer)
                // Worked shape: a wire value [{"a": {"b": R}}] becomes a one-element list holding
                // a map from "a" to a map from "b" to the decoded R.
                SCALINGRESOURCES_DESCRIPTOR.index -> builder.scalingResources = deserializer.deserializeList(SCALINGRESOURCES_DESCRIPTOR) {
                    val col0 = mutableListOf<Map<String, Map<String, KubernetesScalingResource>>>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'scalingResources'.")
                        }
                        val el0 = deserializer.deserializeMap(SCALINGRESOURCES_C0_DESCRIPTOR) {
                            val col1 = mutableMapOf<String, Map<String, KubernetesScalingResource>>()
                            // The outer key is read before the null check. A null value at either
                            // map level therefore fails with the same scalingResources message.
                            while (hasNextEntry()) {
                                val k1 = key()
                                if (!nextHasValue()) {
                                    throw DeserializationException("Invalid server response, missing required field from 'scalingResources'.")
                                }
                                val v1 = deserializer.deserializeMap(SCALINGRESOURCES_C1_DESCRIPTOR) {
                                    val col2 = mutableMapOf<String, KubernetesScalingResource>()
                                    while (hasNextEntry()) {
                                        val k2 = key()
                                        if (!nextHasValue()) {
                                            throw DeserializationException("Invalid server response, missing required field from 'scalingResources'.")
                                        }
                                        val v2 = deserializeKubernetesScalingResourceDocument(deserializer)
                                        // A repeated inner key overwrites the earlier entry, so
                                        // only the last value for that key survives; the outer map
                                        // at col1 behaves the same way.
                                        col2[k2] = v2
                                    }
                                    col2
                                }
                                col1[k1] = v1
                            }
                            col1
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // targetPercent and timeoutMinutes are read as plain Ints with no range check
                // here.
                TARGETPERCENT_DESCRIPTOR.index -> builder.targetPercent = deserializeInt()
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                UNGRACEFUL_DESCRIPTOR.index -> builder.ungraceful = deserializeEksResourceScalingUngracefulDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This is called once the map has been fully consumed, so it acts on the final builder state.
    builder.correctErrors()
    return builder.build()
}
