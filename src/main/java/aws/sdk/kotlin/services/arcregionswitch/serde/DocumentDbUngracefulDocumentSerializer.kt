/*
 * Writes a DocumentDbUngraceful as a CBOR struct with one enum field. It mirrors the descriptor
 * used by the matching deserializer.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.DocumentDbUngraceful
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeDocumentDbUngracefulDocument(serializer: Serializer, input: DocumentDbUngraceful) {
    val ungracefulDesc = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("ungraceful"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DocumentDbUngraceful"))
        field(ungracefulDesc)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When ungraceful is null nothing is written, so the output is an empty struct. Otherwise
        // the enum's value string is written.
        input.ungraceful?.let { field(ungracefulDesc, it.value) }
    }
}
