/*
 * Reads a CBOR-encoded Ec2AsgCapacityIncreaseConfiguration map into its model by filling a builder
 * one field at a time and then building it. The field descriptors are created on each call and
 * registered on an object descriptor, and the struct reader matches incoming keys against their
 * indices. Nested asgs elements and the ungraceful struct go to their own document readers, which
 * share the same deserializer.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.Asg
import aws.sdk.kotlin.services.arcregionswitch.model.Ec2AsgCapacityIncreaseConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.Ec2AsgCapacityMonitoringApproach
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeEc2AsgCapacityIncreaseConfigurationDocument(deserializer: CborDeserializer): Ec2AsgCapacityIncreaseConfiguration {
    val builder = Ec2AsgCapacityIncreaseConfiguration.Builder()
    // These CBOR names must match the serializer's names for the same fields; otherwise a written
    // value is not recognized when read back and is skipped.
    val ASGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("asgs"))
    val CAPACITYMONITORINGAPPROACH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("capacityMonitoringApproach"))
    val TARGETPERCENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("targetPercent"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val UNGRACEFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ungraceful"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Ec2AsgCapacityIncreaseConfiguration"))
        field(ASGS_DESCRIPTOR)
        field(CAPACITYMONITORINGAPPROACH_DESCRIPTOR)
        field(TARGETPERCENT_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
        field(UNGRACEFUL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each pass reads one key and dispatches on its descriptor index. A key with no
            // matching descriptor has its value skipped, so unknown fields do not cause a failure.
            when (findNextFieldIndex()) {
                ASGS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<Asg>()
                    deserializer.deserializeList(ASGS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element inside asgs throws an exception instead of being
                            // added, so the resulting list never holds nulls.
                            val el0 = if (nextHasValue()) {
                                deserializeAsgDocument(deserializer)
                            } else { throw DeserializationException("Invalid server response, missing required field from 'asgs'.") }
                            col0.add(el0)
                        }
                    }
                    builder.asgs = col0
                }
                // The enum arrives as a string and is mapped to the model type through fromValue.
                CAPACITYMONITORINGAPPROACH_DESCRIPTOR.index -> builder.capacityMonitoringApproach = Ec2AsgCapacityMonitoringApproach.fromValue(deserializeString())
                TARGETPERCENT_DESCRIPTOR.index -> builder.targetPercent = deserializeInt()
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                UNGRACEFUL_DESCRIPTOR.index -> builder.ungraceful = deserializeEc2UngracefulDocument(deserializer)
                // A null index marks the end of the map and exits the labeled loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every field has been read and before build, so it sees the complete
    // builder state.
    builder.correctErrors()
    return builder.build()
}
