/*
 * Writes a Workflow as a CBOR map under the same serial names that deserializeWorkflowDocument
 * reads, so a written workflow reads back with the same members. Optional members that are null
 * are left out of the map, while workflowTargetAction is always written. Each step goes through
 * serializeStepDocument.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.Workflow
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeWorkflowDocument(serializer: Serializer, input: Workflow) {
    val STEPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("steps"))
    val WORKFLOWDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("workflowDescription"))
    val WORKFLOWTARGETACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("workflowTargetAction"))
    val WORKFLOWTARGETREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("workflowTargetRegion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Workflow"))
        field(STEPS_DESCRIPTOR)
        field(WORKFLOWDESCRIPTION_DESCRIPTOR)
        field(WORKFLOWTARGETACTION_DESCRIPTOR)
        field(WORKFLOWTARGETREGION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null steps list writes no key at all, but an empty list still writes an empty array.
        if (input.steps != null) {
            listField(STEPS_DESCRIPTOR) {
                for (el0 in input.steps) {
                    // Each step is wrapped so that the list writer hands it to
                    // serializeStepDocument.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeStepDocument))
                }
            }
        }
        input.workflowDescription?.let { field(WORKFLOWDESCRIPTION_DESCRIPTOR, it) }
        // Written whether or not the other members are set, as the wire string from value.
        field(WORKFLOWTARGETACTION_DESCRIPTOR, input.workflowTargetAction.value)
        input.workflowTargetRegion?.let { field(WORKFLOWTARGETREGION_DESCRIPTOR, it) }
    }
}
