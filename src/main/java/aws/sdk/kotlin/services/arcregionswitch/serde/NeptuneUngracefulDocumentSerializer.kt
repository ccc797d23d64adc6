/*
 * Encodes a NeptuneUngraceful as a CBOR struct under the same "ungraceful" key that
 * deserializeNeptuneUngracefulDocument reads.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.NeptuneUngraceful
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeNeptuneUngracefulDocument(serializer: Serializer, input: NeptuneUngraceful) {
    val UNGRACEFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("ungraceful"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("NeptuneUngraceful"))
        field(UNGRACEFUL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its string value, and a null ungraceful leaves the key out
        // entirely.
        input.ungraceful?.let { field(UNGRACEFUL_DESCRIPTOR, it.value) }
    }
}
