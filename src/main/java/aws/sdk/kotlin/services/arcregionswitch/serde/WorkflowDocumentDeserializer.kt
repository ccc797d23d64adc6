/*
 * Reads one Workflow from a CBOR map into a Workflow.Builder. It uses the same four serial names
 * that serializeWorkflowDocument writes. deserializeStruct drives a loop over the map's keys: each
 * known key sets one builder member, steps are read element by element through
 * deserializeStepDocument, and keys not registered here are skipped. Once the map ends,
 * correctErrors runs on the builder and build then produces the result.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.Step
import aws.sdk.kotlin.services.arcregionswitch.model.Workflow
import aws.sdk.kotlin.services.arcregionswitch.model.WorkflowTargetAction
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one Workflow from CBOR. */
internal fun deserializeWorkflowDocument(deserializer: CborDeserializer): Workflow {
    // The builder takes members in whatever key order the map has, and a key that never appears
    // leaves its member unset.
    val builder = Workflow.Builder()
    val STEPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("steps"))
    val WORKFLOWDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("workflowDescription"))
    val WORKFLOWTARGETACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("workflowTargetAction"))
    val WORKFLOWTARGETREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("workflowTargetRegion"))
    // The object descriptor is built again on each call. findNextFieldIndex matches the next key
    // against the fields registered here and gives null once the map has no more keys.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Workflow"))
        field(STEPS_DESCRIPTOR)
        field(WORKFLOWDESCRIPTION_DESCRIPTOR)
        field(WORKFLOWTARGETACTION_DESCRIPTOR)
        field(WORKFLOWTARGETREGION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                STEPS_DESCRIPTOR.index -> builder.steps = deserializer.deserializeList(STEPS_DESCRIPTOR) {
                    val col0 = mutableListOf<Step>()
                    while (hasNextElement()) {
                        // A null element inside steps fails the whole read instead of being
                        // dropped from the list.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'steps'.")
                        }
                        val el0 = deserializeStepDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                WORKFLOWDESCRIPTION_DESCRIPTOR.index -> builder.workflowDescription = deserializeString()
                // The enum travels as its wire string, which fromValue turns back into a
                // WorkflowTargetAction.
                WORKFLOWTARGETACTION_DESCRIPTOR.index -> builder.workflowTargetAction = WorkflowTargetAction.fromValue(deserializeString())
                WORKFLOWTARGETREGION_DESCRIPTOR.index -> builder.workflowTargetRegion = deserializeString()
                // Ends the loop when the map is exhausted. Keys not registered above fall to the
                // else branch, which skips their value so the reader stays on the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors works on the builder that the loop filled, so it must run before build.
    builder.correctErrors()
    return builder.build()
}
