/*
 * Reads an EcsUngraceful from CBOR by scanning the struct's keys. It stores
 * minimumSuccessPercentage when that key appears and skips any other key, then passes the builder
 * through correctErrors before building.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.EcsUngraceful
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName

internal fun deserializeEcsUngracefulDocument(deserializer: CborDeserializer): EcsUngraceful {
    val builder = EcsUngraceful.Builder()
    val MINIMUMSUCCESSPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("minimumSuccessPercentage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EcsUngraceful"))
        field(MINIMUMSUCCESSPERCENTAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex yields a registered descriptor's index, or null once the struct ends.
        // For {minimumSuccessPercentage: 80, extra: true}, the loop sets 80, skips extra, then
        // stops.
        loop@while(true) {
            when(findNextFieldIndex()) {
                MINIMUMSUCCESSPERCENTAGE_DESCRIPTOR.index -> builder.minimumSuccessPercentage = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
