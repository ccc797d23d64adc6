/*
 * Encodes an ExecutionApprovalConfiguration as a CBOR structure with the keys approvalRole and
 * timeoutMinutes, which the matching deserializer reads back under the same names.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionApprovalConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeExecutionApprovalConfigurationDocument(serializer: Serializer, input: ExecutionApprovalConfiguration) {
    val APPROVALROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("approvalRole"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ExecutionApprovalConfiguration"))
        field(APPROVALROLE_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Both members are written without null checks, timeoutMinutes first. The order is free
        // because the reader loop accepts keys in any order, but renaming either serial name has
        // to be done in both files.
        field(TIMEOUTMINUTES_DESCRIPTOR, input.timeoutMinutes)
        field(APPROVALROLE_DESCRIPTOR, input.approvalRole)
    }
}
