/*
 * Writes an ArcRoutingControlState as a two-field struct. Its field names match those read by
 * deserializeArcRoutingControlStateDocument, so the two must be changed together.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRoutingControlState
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeArcRoutingControlStateDocument(serializer: Serializer, input: ArcRoutingControlState) {
    val ROUTINGCONTROLARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("routingControlArn"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ArcRoutingControlState"))
        field(ROUTINGCONTROLARN_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Both fields are written with no null check.
        field(ROUTINGCONTROLARN_DESCRIPTOR, input.routingControlArn)
        // The enum is written as its string value, which the deserializer turns back into an enum
        // with fromValue.
        field(STATE_DESCRIPTOR, input.state.value)
    }
}
