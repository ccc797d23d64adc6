/*
 * Writes a Trigger as a CBOR map. The conditions are encoded as an array whose elements each go
 * through serializeTriggerConditionDocument. Only description has a null check, and action is
 * written as its enum string value.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.Trigger
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTriggerDocument(serializer: Serializer, input: Trigger) {
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("action"))
    val CONDITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("conditions"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("description"))
    val MINDELAYMINUTESBETWEENEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("minDelayMinutesBetweenExecutions"))
    val TARGETREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("targetRegion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Trigger"))
        field(ACTION_DESCRIPTOR)
        field(CONDITIONS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(MINDELAYMINUTESBETWEENEXECUTIONS_DESCRIPTOR)
        field(TARGETREGION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(ACTION_DESCRIPTOR, input.action.value)
        // The conditions array is written even when it is empty, which gives a zero-length array
        // rather than leaving the key out.
        listField(CONDITIONS_DESCRIPTOR) {
            for (el0 in input.conditions) {
                // asSdkSerializable pairs each element with its serializer function, so the list
                // writer can emit the element as a nested map.
                serializeSdkSerializable(el0.asSdkSerializable(::serializeTriggerConditionDocument))
            }
        }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // The delay has no null check, so each Trigger writes this key.
        field(MINDELAYMINUTESBETWEENEXECUTIONS_DESCRIPTOR, input.minDelayMinutesBetweenExecutions)
        field(TARGETREGION_DESCRIPTOR, input.targetRegion)
    }
}
