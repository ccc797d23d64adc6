/*
 * Reads one ArcRoutingControlState struct from a CBOR stream into a builder. It matches each
 * incoming field against its two descriptors and then builds the result.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRoutingControlState
import aws.sdk.kotlin.services.arcregionswitch.model.RoutingControlStateChange
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeArcRoutingControlStateDocument(deserializer: CborDeserializer): ArcRoutingControlState {
    val builder = ArcRoutingControlState.Builder()
    val ROUTINGCONTROLARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("routingControlArn"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ArcRoutingControlState"))
        field(ROUTINGCONTROLARN_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }
    // findNextFieldIndex returns the index of a known descriptor, null once the struct ends, or
    // another value for unrecognized fields, which skipValue discards. If a field repeats, the
    // later value overwrites the earlier one.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ROUTINGCONTROLARN_DESCRIPTOR.index -> builder.routingControlArn = deserializeString()
                // The state arrives as a plain string and is mapped to RoutingControlStateChange
                // through fromValue.
                STATE_DESCRIPTOR.index -> builder.state = RoutingControlStateChange.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop has consumed the whole struct, so it sees every field that was
    // read.
    builder.correctErrors()
    return builder.build()
}
