/*
 * Writes a Step as a CBOR map using the same key names and descriptor set that its deserializer
 * reads. The description is written only when it is non-null. The block configuration goes to
 * serializeExecutionBlockConfigurationDocument, and the block type goes out as its enum string
 * value.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.Step
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStepDocument(serializer: Serializer, input: Step) {
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("description"))
    val EXECUTIONBLOCKCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("executionBlockConfiguration"))
    val EXECUTIONBLOCKTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("executionBlockType"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Step"))
        field(DESCRIPTION_DESCRIPTOR)
        field(EXECUTIONBLOCKCONFIGURATION_DESCRIPTOR)
        field(EXECUTIONBLOCKTYPE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // Passing the serializer function reference lets the configuration's own encoder decide
        // its shape as a nested value inside this map.
        field(EXECUTIONBLOCKCONFIGURATION_DESCRIPTOR, input.executionBlockConfiguration, ::serializeExecutionBlockConfigurationDocument)
        field(EXECUTIONBLOCKTYPE_DESCRIPTOR, input.executionBlockType.value)
        field(NAME_DESCRIPTOR, input.name)
    }
}
