/*
 * Reads a CBOR map into an EcsCapacityIncreaseConfiguration through its builder. Five field
 * descriptors are registered on one object descriptor, and the struct loop matches each incoming
 * key by descriptor index. The monitoring approach is parsed from a string with fromValue, and the
 * two integers are read directly. The ungraceful field is handed to
 * deserializeEcsUngracefulDocument, and each services element goes to deserializeServiceDocument.
 * Keys with no descriptor are skipped, and once findNextFieldIndex returns null the builder gets
 * correctErrors() and then build().
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.EcsCapacityMonitoringApproach
import aws.sdk.kotlin.services.arcregionswitch.model.Service
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeEcsCapacityIncreaseConfigurationDocument(deserializer: CborDeserializer): aws.sdk.kotlin.services.arcregionswitch.model.EcsCapacityIncreaseConfiguration {
    val builder = aws.sdk.kotlin.services.arcregionswitch.model.EcsCapacityIncreaseConfiguration.Builder()
    val capacityMonitoringApproachDescriptor = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("capacityMonitoringApproach"))
    val servicesDescriptor = SdkFieldDescriptor(SerialKind.List, CborSerialName("services"))
    val targetPercentDescriptor = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("targetPercent"))
    val timeoutMinutesDescriptor = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val ungracefulDescriptor = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ungraceful"))
    // The when branches compare against these descriptors' indexes, so a field added above also
    // has to be registered here to be matched.
    val ecsCapacityIncreaseConfigurationDescriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("EcsCapacityIncreaseConfiguration"))
        field(capacityMonitoringApproachDescriptor)
        field(servicesDescriptor)
        field(targetPercentDescriptor)
        field(timeoutMinutesDescriptor)
        field(ungracefulDescriptor)
    }
    deserializer.deserializeStruct(ecsCapacityIncreaseConfigurationDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                capacityMonitoringApproachDescriptor.index -> builder.capacityMonitoringApproach = EcsCapacityMonitoringApproach.fromValue(deserializeString())
                servicesDescriptor.index -> builder.services = run {
                    // A new list is made each time the key appears and is assigned whole, so a
                    // repeated services key replaces the earlier list instead of extending it.
                    val col0 = mutableListOf<Service>()
                    deserializer.deserializeList(servicesDescriptor) {
                        while (hasNextElement()) {
                            // An element with no value ends the whole read with a
                            // DeserializationException instead of being dropped from the list.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'services'.")
                            }
                            val el0 = deserializeServiceDocument(deserializer)
                            col0.add(el0)
                        }
                    }
                    col0
                }
                targetPercentDescriptor.index -> builder.targetPercent = deserializeInt()
                timeoutMinutesDescriptor.index -> builder.timeoutMinutes = deserializeInt()
                ungracefulDescriptor.index -> builder.ungraceful = deserializeEcsUngracefulDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
