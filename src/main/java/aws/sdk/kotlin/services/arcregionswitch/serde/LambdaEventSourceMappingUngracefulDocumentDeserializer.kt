/*
 * Reads a LambdaEventSourceMappingUngraceful from CBOR. It walks the struct's fields, stores
 * behavior in a builder, skips any other field, and builds the result once the struct ends.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.LambdaEventSourceMappingUngraceful
import aws.sdk.kotlin.services.arcregionswitch.model.LambdaEventSourceMappingUngracefulBehavior
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName

public fun CborDeserializer.deserializeLambdaEventSourceMappingUngracefulDocument(): LambdaEventSourceMappingUngraceful {
    val builder = LambdaEventSourceMappingUngraceful.Builder()
    val BEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("behavior"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("LambdaEventSourceMappingUngraceful"))
        field(BEHAVIOR_DESCRIPTOR)
    }
    deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null, which marks the end of the
        // struct.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string is turned into the enum by fromValue, so the builder never holds
                // the string.
                BEHAVIOR_DESCRIPTOR.index -> builder.behavior = LambdaEventSourceMappingUngracefulBehavior.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after every field has been read and before build is called.
    builder.correctErrors()
    return builder.build()
}
