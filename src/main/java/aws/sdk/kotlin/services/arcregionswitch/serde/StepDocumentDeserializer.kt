/*
 * Turns a CBOR-encoded Step map into a Step model by reading it field by field into a
 * Step.Builder. Field descriptors are rebuilt on each call and registered in one object
 * descriptor, and the read loop compares each key's index against them. The nested block
 * configuration is passed to deserializeExecutionBlockConfigurationDocument with the same
 * deserializer, so that call consumes its part of the stream in place. Unknown keys are skipped,
 * and the builder's correctErrors runs before build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionBlockType
import aws.sdk.kotlin.services.arcregionswitch.model.Step
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one Step from CBOR; its block configuration goes through the union reader. */
internal fun deserializeStepDocument(deserializer: CborDeserializer): Step {
    val builder = Step.Builder()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("description"))
    val EXECUTIONBLOCKCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("executionBlockConfiguration"))
    val EXECUTIONBLOCKTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("executionBlockType"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("name"))
    // findNextFieldIndex reports each key by the index its descriptor gets when it is added here,
    // so a field must be registered to be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Step"))
        field(DESCRIPTION_DESCRIPTOR)
        field(EXECUTIONBLOCKCONFIGURATION_DESCRIPTOR)
        field(EXECUTIONBLOCKTYPE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                EXECUTIONBLOCKCONFIGURATION_DESCRIPTOR.index -> builder.executionBlockConfiguration = deserializeExecutionBlockConfigurationDocument(deserializer)
                EXECUTIONBLOCKTYPE_DESCRIPTOR.index -> builder.executionBlockType = ExecutionBlockType.fromValue(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // A null index means the map has no entries left, which ends the loop; keys that
                // match no descriptor take the else branch and are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
