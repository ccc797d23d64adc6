/*
 * Decodes one NeptuneUngraceful from a CBOR map. The single known key, ungraceful, is read as a
 * string and mapped through NeptuneUngracefulBehavior.fromValue, and other keys are skipped. The
 * builder is then finished with correctErrors and build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.NeptuneUngraceful
import aws.sdk.kotlin.services.arcregionswitch.model.NeptuneUngracefulBehavior
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one NeptuneUngraceful from CBOR. */
internal fun deserializeNeptuneUngracefulDocument(deserializer: CborDeserializer): NeptuneUngraceful {
    val builder = NeptuneUngraceful.Builder()
    val UNGRACEFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("ungraceful"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("NeptuneUngraceful"))
        field(UNGRACEFUL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null. Each pass consumes one value,
        // either into the builder or through skipValue, so the reader always moves forward.
        loop@while (true) {
            when (findNextFieldIndex()) {
                UNGRACEFUL_DESCRIPTOR.index -> builder.ungraceful = NeptuneUngracefulBehavior.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
