/*
 * Reads a DocumentDbUngraceful back from CBOR. It walks the struct's fields by descriptor index,
 * fills a builder, and builds the result once no fields remain.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.DocumentDbUngraceful
import aws.sdk.kotlin.services.arcregionswitch.model.DocumentDbUngracefulBehavior
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeDocumentDbUngracefulDocument(deserializer: CborDeserializer): DocumentDbUngraceful {
    val builder = DocumentDbUngraceful.Builder()
    val ungracefulDesc = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("ungraceful"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DocumentDbUngraceful"))
        field(ungracefulDesc)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The string read here is turned back into the enum with fromValue, which reverses
                // the value string written by the serializer.
                ungracefulDesc.index -> builder.ungraceful = DocumentDbUngracefulBehavior.fromValue(deserializeString())

                // A null index means the struct has no more fields, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs on the builder before build.
    return builder.correctErrors().build()
}
