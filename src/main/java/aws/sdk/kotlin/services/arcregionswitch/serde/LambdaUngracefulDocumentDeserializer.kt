/*
 * Reads a LambdaUngraceful from CBOR with the same field loop as the event source mapping variant.
 * Only the struct name and the behavior enum type differ.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.LambdaUngraceful
import aws.sdk.kotlin.services.arcregionswitch.model.LambdaUngracefulBehavior
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName

public fun CborDeserializer.deserializeLambdaUngracefulDocument(): LambdaUngraceful {
    val builder = LambdaUngraceful.Builder()
    val BEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("behavior"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("LambdaUngraceful"))
        field(BEHAVIOR_DESCRIPTOR)
    }
    deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the struct.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The behavior string is mapped to LambdaUngracefulBehavior through fromValue.
                BEHAVIOR_DESCRIPTOR.index -> builder.behavior = LambdaUngracefulBehavior.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This is called once the loop is done, so the builder already holds whatever behavior was
    // read.
    builder.correctErrors()
    return builder.build()
}
