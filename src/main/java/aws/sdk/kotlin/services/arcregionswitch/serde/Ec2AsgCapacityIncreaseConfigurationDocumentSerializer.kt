/*
 * Writes an Ec2AsgCapacityIncreaseConfiguration as a struct, using the same CBOR field names as
 * its reader. Each Asg element goes to serializeAsgDocument and the ungraceful struct goes to
 * serializeEc2UngracefulDocument.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.Ec2AsgCapacityIncreaseConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeEc2AsgCapacityIncreaseConfigurationDocument(serializer: Serializer, input: Ec2AsgCapacityIncreaseConfiguration) {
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
    // Fields are written in a different order than they are registered. The reader matches keys
    // rather than positions, so the order does not affect reading.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(TIMEOUTMINUTES_DESCRIPTOR, input.timeoutMinutes)
        listField(ASGS_DESCRIPTOR) {
            // Each Asg is wrapped as an SdkSerializable so that serializeAsgDocument writes it as
            // a nested element of the list.
            for (el0 in input.asgs) {
                serializeSdkSerializable(el0.asSdkSerializable(::serializeAsgDocument))
            }
        }
        // Only ungraceful is checked for null. When it is absent, no key for it is written at all.
        input.ungraceful?.let { field(UNGRACEFUL_DESCRIPTOR, it, ::serializeEc2UngracefulDocument) }
        field(TARGETPERCENT_DESCRIPTOR, input.targetPercent)
        // The enum is written as its string value, which the reader maps back with fromValue.
        field(CAPACITYMONITORINGAPPROACH_DESCRIPTOR, input.capacityMonitoringApproach.value)
    }
}
