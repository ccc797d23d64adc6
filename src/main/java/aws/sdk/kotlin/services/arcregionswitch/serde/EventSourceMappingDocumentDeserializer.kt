/*
 * Decodes an EventSourceMapping structure from CBOR into its three string fields. Each key read
 * from the stream is matched against a descriptor index, so keys may arrive in any order. The
 * builder collects the values, and a single build call returns the model.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.EventSourceMapping
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeEventSourceMappingDocument(deserializer: CborDeserializer): EventSourceMapping {
    val builder = EventSourceMapping.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("arn"))
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EventSourceMapping"))
        field(ARN_DESCRIPTOR)
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Example: a map holding arn, an unknown key and externalId sets arn and externalId
            // and skips the unknown value. It leaves crossAccountRole unset, then stops when
            // findNextFieldIndex returns null.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CROSSACCOUNTROLE_DESCRIPTOR.index -> builder.crossAccountRole = deserializeString()
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
