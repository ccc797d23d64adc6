/*
 * Writes an EcsCapacityIncreaseConfiguration as a CBOR struct. It builds field descriptors keyed
 * by their wire names, registers them on one object descriptor, then emits each value through the
 * serializer. List elements are delegated to serializeServiceDocument and the nested ungraceful
 * struct to serializeEcsUngracefulDocument, so this function only decides names, kinds and which
 * fields appear.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.EcsCapacityIncreaseConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName

internal fun serializeEcsCapacityIncreaseConfigurationDocument(serializer: Serializer, input: EcsCapacityIncreaseConfiguration) {
    val CAPACITYMONITORINGAPPROACH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("capacityMonitoringApproach"))
    val SERVICES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("services"))
    val TARGETPERCENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("targetPercent"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val UNGRACEFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ungraceful"))
    // Descriptors are rebuilt on every call. Each field is registered here so serializeStruct can
    // write it, and the trait supplies the struct's CBOR name.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EcsCapacityIncreaseConfiguration"))
        field(CAPACITYMONITORINGAPPROACH_DESCRIPTOR)
        field(SERVICES_DESCRIPTOR)
        field(TARGETPERCENT_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
        field(UNGRACEFUL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Values are written in this order, not in the order the fields were registered above.
        field(TIMEOUTMINUTES_DESCRIPTOR, input.timeoutMinutes)
        listField(SERVICES_DESCRIPTOR) {
            for (el0 in input.services) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeServiceDocument))
            }
        }
        // When ungraceful is null the key is omitted entirely, so the struct then carries four
        // keys instead of five.
        input.ungraceful?.let { field(UNGRACEFUL_DESCRIPTOR, it, ::serializeEcsUngracefulDocument) }
        field(TARGETPERCENT_DESCRIPTOR, input.targetPercent)
        // Writes the enum's value property, not the enum object itself.
        field(CAPACITYMONITORINGAPPROACH_DESCRIPTOR, input.capacityMonitoringApproach.value)
    }
}
