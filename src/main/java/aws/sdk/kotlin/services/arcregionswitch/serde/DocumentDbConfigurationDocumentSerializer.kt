/*
 * Writes a DocumentDbConfiguration to a Serializer as a CBOR struct. Each call builds the field
 * descriptors, registers them on an object descriptor, and then writes the fields inside
 * serializeStruct. The nested ungraceful value is handed to serializeDocumentDbUngracefulDocument.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.DocumentDbConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeDocumentDbConfigurationDocument(serializer: Serializer, input: DocumentDbConfiguration) {
    val behaviorDesc = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("behavior"))
    val crossAccountRoleDesc = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val databaseClusterArnsDesc = SdkFieldDescriptor(SerialKind.List, CborSerialName("databaseClusterArns"))
    val externalIdDesc = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val globalClusterIdentifierDesc = SdkFieldDescriptor(SerialKind.String, CborSerialName("globalClusterIdentifier"))
    val timeoutMinutesDesc = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val ungracefulDesc = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ungraceful"))
    // Fields are registered in alphabetical order here, but the writes below use a different
    // order, so the registration order does not set the output order.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DocumentDbConfiguration"))
        field(behaviorDesc)
        field(crossAccountRoleDesc)
        field(databaseClusterArnsDesc)
        field(externalIdDesc)
        field(globalClusterIdentifierDesc)
        field(timeoutMinutesDesc)
        field(ungracefulDesc)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // timeoutMinutes, behavior, globalClusterIdentifier and the ARN list are written with no
        // null check. Only crossAccountRole, externalId and ungraceful are skipped when null.
        field(timeoutMinutesDesc, input.timeoutMinutes)
        input.crossAccountRole?.let { field(crossAccountRoleDesc, it) }
        input.externalId?.let { field(externalIdDesc, it) }
        // The enum goes out as its value string.
        field(behaviorDesc, input.behavior.value)
        // The nested struct is written by the ungraceful serializer, using the same Serializer.
        input.ungraceful?.let { field(ungracefulDesc, it, ::serializeDocumentDbUngracefulDocument) }
        field(globalClusterIdentifierDesc, input.globalClusterIdentifier)
        // listField is always called, so an empty ARN list still writes the key with zero
        // elements. Each ARN is written as a plain string.
        listField(databaseClusterArnsDesc) { input.databaseClusterArns.forEach { element -> serializeString(element) } }
    }
}
