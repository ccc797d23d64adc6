/*
 * Encodes a ParallelExecutionBlockConfiguration as a CBOR struct whose steps list is written
 * element by element through serializeStepDocument.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ParallelExecutionBlockConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeParallelExecutionBlockConfigurationDocument(serializer: Serializer, input: ParallelExecutionBlockConfiguration) {
    val STEPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("steps"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ParallelExecutionBlockConfiguration"))
        field(STEPS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // steps is written with no null check, so the list field is always present; an empty steps
        // produces an empty list.
        listField(STEPS_DESCRIPTOR) {
            for (el0 in input.steps) {
                // asSdkSerializable pairs each Step with serializeStepDocument so the list writer
                // can emit it as a nested struct.
                serializeSdkSerializable(el0.asSdkSerializable(::serializeStepDocument))
            }
        }
    }
}
