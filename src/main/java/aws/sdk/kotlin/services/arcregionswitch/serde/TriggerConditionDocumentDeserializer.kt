/*
 * Builds a TriggerCondition from a CBOR map. The alarm name is read as a string, and the condition
 * string is mapped through AlarmCondition.fromValue. Keys are matched by the indices of the
 * descriptors registered in the object descriptor. Unknown keys are skipped, and the loop ends
 * when findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.AlarmCondition
import aws.sdk.kotlin.services.arcregionswitch.model.TriggerCondition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one TriggerCondition from CBOR. */
internal fun deserializeTriggerConditionDocument(deserializer: CborDeserializer): TriggerCondition {
    val builder = TriggerCondition.Builder()
    val ASSOCIATEDALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("associatedAlarmName"))
    val CONDITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("condition"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("TriggerCondition"))
        field(ASSOCIATEDALARMNAME_DESCRIPTOR)
        field(CONDITION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ASSOCIATEDALARMNAME_DESCRIPTOR.index -> builder.associatedAlarmName = deserializeString()
                // fromValue receives the raw string, so AlarmCondition decides how an unrecognized
                // condition name is represented.
                CONDITION_DESCRIPTOR.index -> builder.condition = AlarmCondition.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
