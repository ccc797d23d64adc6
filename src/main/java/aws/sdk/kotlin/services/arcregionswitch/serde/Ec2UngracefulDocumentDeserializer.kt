/*
 * Reads a CBOR map into an Ec2Ungraceful through its builder. Only minimumSuccessPercentage has a
 * descriptor. The loop reads it as an Int when its key appears, skips the value of any other key,
 * and stops when findNextFieldIndex returns null. After that, correctErrors() runs before build().
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeEc2UngracefulDocument(deserializer: CborDeserializer): aws.sdk.kotlin.services.arcregionswitch.model.Ec2Ungraceful {
    val builder = aws.sdk.kotlin.services.arcregionswitch.model.Ec2Ungraceful.Builder()
    val minimumSuccessPercentageDescriptor = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("minimumSuccessPercentage"))
    val ec2UngracefulDescriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("Ec2Ungraceful"))
        field(minimumSuccessPercentageDescriptor)
    }
    deserializer.deserializeStruct(ec2UngracefulDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If the key appears twice, the later value overwrites the earlier one in the
                // builder.
                minimumSuccessPercentageDescriptor.index -> builder.minimumSuccessPercentage = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
