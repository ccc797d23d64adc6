/*
 * Decodes a CBOR map into an ArcRoutingControlConfiguration. Plain fields go straight into a
 * builder. regionAndRoutingControls is a map from key to list, and each list element is passed to
 * deserializeArcRoutingControlStateDocument on the same reader. Unknown keys are skipped, and
 * correctErrors runs before build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRoutingControlConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.ArcRoutingControlState
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one ArcRoutingControlConfiguration from CBOR. */
internal fun deserializeArcRoutingControlConfigurationDocument(deserializer: CborDeserializer): ArcRoutingControlConfiguration {
    val builder = ArcRoutingControlConfiguration.Builder()
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val REGIONANDROUTINGCONTROLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("regionAndRoutingControls"))
    // Describes the list held by each map value. It is not registered on the object descriptor
    // because it never appears as a top-level key.
    val REGIONANDROUTINGCONTROLS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("regionAndRoutingControls_C0"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ArcRoutingControlConfiguration"))
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(REGIONANDROUTINGCONTROLS_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CROSSACCOUNTROLE_DESCRIPTOR.index -> builder.crossAccountRole = deserializeString()
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                // Example: {"k": [s1, s2]} gives a map with one key whose value is a two-element
                // list of states.
                REGIONANDROUTINGCONTROLS_DESCRIPTOR.index -> builder.regionAndRoutingControls = deserializer.deserializeMap(REGIONANDROUTINGCONTROLS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, List<ArcRoutingControlState>>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A null map value fails the whole read instead of storing an empty list.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'regionAndRoutingControls'.")
                        }
                        val v0 = deserializer.deserializeList(REGIONANDROUTINGCONTROLS_C0_DESCRIPTOR) {
                            val col1 = mutableListOf<ArcRoutingControlState>()
                            while (hasNextElement()) {
                                if (!nextHasValue()) {
                                    throw DeserializationException("Invalid server response, missing required field from 'regionAndRoutingControls'.")
                                }
                                // The nested reader works on the same deserializer, so it must
                                // consume exactly one value to keep the position correct for the
                                // next element.
                                val el1 = deserializeArcRoutingControlStateDocument(deserializer)
                                col1.add(el1)
                            }
                            col1
                        }
                        // A duplicate key overwrites the earlier entry, so the last one in the
                        // payload wins.
                        col0[k0] = v0
                    }
                    col0
                }
                // timeoutMinutes is read as an Int.
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called after every key is read and before build, the same order the other document readers
    // use.
    builder.correctErrors()
    return builder.build()
}
