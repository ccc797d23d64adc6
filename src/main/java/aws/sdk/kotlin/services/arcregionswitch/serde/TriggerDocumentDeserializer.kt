/*
 * Builds a Trigger from a CBOR map. Scalar members are read directly into a Trigger.Builder, and
 * the conditions array is read element by element. Each element is decoded by
 * deserializeTriggerConditionDocument on the same deserializer, which consumes that element's map
 * before the next hasNextElement check. Unknown keys are skipped, the loop ends when
 * findNextFieldIndex returns null, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.Trigger
import aws.sdk.kotlin.services.arcregionswitch.model.TriggerCondition
import aws.sdk.kotlin.services.arcregionswitch.model.WorkflowTargetAction
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one Trigger from CBOR. */
internal fun deserializeTriggerDocument(deserializer: CborDeserializer): Trigger {
    val builder = Trigger.Builder()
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTION_DESCRIPTOR.index -> builder.action = WorkflowTargetAction.fromValue(deserializeString())
                // The list is collected into a new mutable list and assigned whole, so a second
                // conditions key would replace the first list rather than extend it.
                CONDITIONS_DESCRIPTOR.index -> builder.conditions = deserializer.deserializeList(CONDITIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<TriggerCondition>()
                    while (hasNextElement()) {
                        // A null array element is rejected rather than dropped, so a single null
                        // makes the whole Trigger read fail with a DeserializationException.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'conditions'.")
                        }
                        val el0 = deserializeTriggerConditionDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                MINDELAYMINUTESBETWEENEXECUTIONS_DESCRIPTOR.index -> builder.minDelayMinutesBetweenExecutions = deserializeInt()
                TARGETREGION_DESCRIPTOR.index -> builder.targetRegion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
