/*
 * Decodes one EksResourceScalingUngraceful structure from CBOR and is the reverse of
 * serializeEksResourceScalingUngracefulDocument. Its field and object descriptors are rebuilt on
 * every call. The loop fills a builder key by key until the structure ends, and the builder is
 * built once at the end.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.EksResourceScalingUngraceful
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeEksResourceScalingUngracefulDocument(deserializer: CborDeserializer): EksResourceScalingUngraceful {
    val builder = EksResourceScalingUngraceful.Builder()
    val MINIMUMSUCCESSPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("minimumSuccessPercentage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EksResourceScalingUngraceful"))
        field(MINIMUMSUCCESSPERCENTAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The loop ends only when the index comes back null. A key the descriptor does not
            // know has its value skipped, so the reader stays aligned on the next key. If a key
            // repeats, the later value overwrites the earlier one.
            when (findNextFieldIndex()) {
                MINIMUMSUCCESSPERCENTAGE_DESCRIPTOR.index -> builder.minimumSuccessPercentage = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
