/*
 * Decodes an ExecutionApprovalConfiguration from CBOR, reading approvalRole as a string and
 * timeoutMinutes as an integer. The descriptors are local to the call and registered in the same
 * order the serializer uses. The loop fills a builder until no key remains, then builds the
 * result.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionApprovalConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeExecutionApprovalConfigurationDocument(deserializer: CborDeserializer): ExecutionApprovalConfiguration {
    val builder = ExecutionApprovalConfiguration.Builder()
    val APPROVALROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("approvalRole"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ExecutionApprovalConfiguration"))
        field(APPROVALROLE_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APPROVALROLE_DESCRIPTOR.index -> builder.approvalRole = deserializeString()
                // Each read call must match its descriptor's kind. timeoutMinutes is declared
                // Integer, so it is read with deserializeInt; reading it as a string would not
                // match the encoded integer.
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
