/*
 * Decodes a Route53ResourceRecordSet from CBOR with the same key-matching loop as the health check
 * reader, but for only two string fields. Values land on a builder, which is corrected and built
 * after the struct ends.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.Route53ResourceRecordSet
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

public fun deserializeRoute53ResourceRecordSetDocument(deserializer: CborDeserializer): Route53ResourceRecordSet {
    val builder = Route53ResourceRecordSet.Builder()
    val RECORDSETIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("recordSetIdentifier"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("region"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Route53ResourceRecordSet"))
        field(RECORDSETIDENTIFIER_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null. Any index other than the two
        // registered fields has its value consumed by skipValue. So an input carrying only region
        // still produces a record set, with recordSetIdentifier left unset on the builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                RECORDSETIDENTIFIER_DESCRIPTOR.index -> builder.recordSetIdentifier = deserializeString()
                REGION_DESCRIPTOR.index -> builder.region = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is called after reading finishes, so it sees every field the input supplied
    // before build runs.
    builder.correctErrors()
    return builder.build()
}
