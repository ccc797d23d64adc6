/*
 * Writes an Ec2Ungraceful as a struct through the given Serializer, emitting its one field,
 * minimumSuccessPercentage, under the same CBOR names that the deserializer matches.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeEc2UngracefulDocument(serializer: Serializer, input: aws.sdk.kotlin.services.arcregionswitch.model.Ec2Ungraceful) {
    // This name must stay identical to the one in deserializeEc2UngracefulDocument, or the reader
    // would skip the value as an unknown key.
    val minimumSuccessPercentageDescriptor = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("minimumSuccessPercentage"))
    val ec2UngracefulDescriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("Ec2Ungraceful"))
        field(minimumSuccessPercentageDescriptor)
    }
    serializer.serializeStruct(ec2UngracefulDescriptor) {
        field(minimumSuccessPercentageDescriptor, input.minimumSuccessPercentage)
    }
}
