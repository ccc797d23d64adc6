/*
 * Writes an AssociatedAlarm as a CBOR map, using the same keys its deserializer reads. alarmType
 * and resourceIdentifier are always written; the two optional members are written only when
 * present.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.AssociatedAlarm
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAssociatedAlarmDocument(serializer: Serializer, input: AssociatedAlarm) {
    val ALARMTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("alarmType"))
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val RESOURCEIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("resourceIdentifier"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AssociatedAlarm"))
        field(ALARMTYPE_DESCRIPTOR)
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(RESOURCEIDENTIFIER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // There is no null check here, and the enum's value string is what goes on the wire.
        field(ALARMTYPE_DESCRIPTOR, input.alarmType.value)
        input.crossAccountRole?.let { field(CROSSACCOUNTROLE_DESCRIPTOR, it) }
        input.externalId?.let { field(EXTERNALID_DESCRIPTOR, it) }
        // resourceIdentifier is also written unconditionally, unlike crossAccountRole and
        // externalId above.
        field(RESOURCEIDENTIFIER_DESCRIPTOR, input.resourceIdentifier)
    }
}
