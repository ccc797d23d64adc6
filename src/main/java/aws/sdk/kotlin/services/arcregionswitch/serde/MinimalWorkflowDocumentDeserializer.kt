/*
 * Decodes one MinimalWorkflow from a CBOR map by walking its keys and filling a builder. action is
 * read as a string and mapped to ExecutionAction, name is read as a plain string, and any other
 * key is skipped.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionAction
import aws.sdk.kotlin.services.arcregionswitch.model.MinimalWorkflow
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one MinimalWorkflow from CBOR. */
internal fun deserializeMinimalWorkflowDocument(deserializer: CborDeserializer): MinimalWorkflow {
    val builder = MinimalWorkflow.Builder()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("action"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MinimalWorkflow"))
        field(ACTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // action arrives as its string value, and ExecutionAction.fromValue turns that
                // string into the enum.
                ACTION_DESCRIPTOR.index -> builder.action = ExecutionAction.fromValue(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on every decoded object, even one whose map held neither key.
    builder.correctErrors()
    return builder.build()
}
