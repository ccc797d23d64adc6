/*
 * Turns an ArcRoutingControlConfiguration into a structured document whose field names come from
 * CborSerialName descriptors. The top-level struct holds a timeout, two optional strings and a map
 * from string keys to lists of routing-control states. Each list element is handed to
 * serializeArcRoutingControlStateDocument, so this function and that one must agree on the element
 * type. The descriptors are rebuilt on every call and live only inside it.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRoutingControlConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeArcRoutingControlConfigurationDocument(serializer: Serializer, input: ArcRoutingControlConfiguration) {
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val REGIONANDROUTINGCONTROLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("regionAndRoutingControls"))
    // Describes the list stored under each map key; it is not registered in OBJ_DESCRIPTOR because
    // it is used only per entry inside the map, not as a top-level field.
    val REGIONANDROUTINGCONTROLS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("regionAndRoutingControls_C0"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ArcRoutingControlConfiguration"))
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(REGIONANDROUTINGCONTROLS_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // timeoutMinutes is written with no null check and comes first, before the fields listed
        // ahead of it in OBJ_DESCRIPTOR; the two strings below are left out entirely when null.
        field(TIMEOUTMINUTES_DESCRIPTOR, input.timeoutMinutes)
        input.crossAccountRole?.let { field(CROSSACCOUNTROLE_DESCRIPTOR, it) }
        input.externalId?.let { field(EXTERNALID_DESCRIPTOR, it) }
        // The map field is opened even when the map is empty, in which case no entries are written
        // inside it.
        mapField(REGIONANDROUTINGCONTROLS_DESCRIPTOR) {
            for ((key, value) in input.regionAndRoutingControls) {
                // Each key becomes a list-valued entry: a key whose value holds two states yields
                // a two-element list, each element serialized as its own struct.
                listEntry(key, REGIONANDROUTINGCONTROLS_C0_DESCRIPTOR) {
                    for (el1 in value) {
                        serializeSdkSerializable(asSdkSerializable(el1, ::serializeArcRoutingControlStateDocument))
                    }
                }
            }
        }
    }
}
