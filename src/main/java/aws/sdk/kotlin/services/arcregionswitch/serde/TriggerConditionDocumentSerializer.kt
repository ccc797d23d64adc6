/*
 * Writes a TriggerCondition as a CBOR map holding its alarm name and the string value of its
 * condition enum, under the key names the deserializer reads.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.TriggerCondition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTriggerConditionDocument(serializer: Serializer, input: TriggerCondition) {
    val ASSOCIATEDALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("associatedAlarmName"))
    val CONDITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("condition"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("TriggerCondition"))
        field(ASSOCIATEDALARMNAME_DESCRIPTOR)
        field(CONDITION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Neither member has a null check, unlike the optional members elsewhere, so each call
        // writes both keys.
        field(ASSOCIATEDALARMNAME_DESCRIPTOR, input.associatedAlarmName)
        field(CONDITION_DESCRIPTOR, input.condition.value)
    }
}
