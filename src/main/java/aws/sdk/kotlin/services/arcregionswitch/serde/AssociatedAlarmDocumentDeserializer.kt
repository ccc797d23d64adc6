/*
 * Decodes a CBOR map into an AssociatedAlarm. Each key is matched against four field descriptors;
 * known values are written into a builder and other keys are skipped. The read ends with
 * correctErrors, then build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.AlarmType
import aws.sdk.kotlin.services.arcregionswitch.model.AssociatedAlarm
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one AssociatedAlarm from CBOR. */
internal fun deserializeAssociatedAlarmDocument(deserializer: CborDeserializer): AssociatedAlarm {
    val builder = AssociatedAlarm.Builder()
    val ALARMTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("alarmType"))
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val RESOURCEIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("resourceIdentifier"))
    // Only keys registered here are reported by findNextFieldIndex.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AssociatedAlarm"))
        field(ALARMTYPE_DESCRIPTOR)
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(RESOURCEIDENTIFIER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // alarmType arrives as a string and is turned into an AlarmType by fromValue.
                ALARMTYPE_DESCRIPTOR.index -> builder.alarmType = AlarmType.fromValue(deserializeString())
                CROSSACCOUNTROLE_DESCRIPTOR.index -> builder.crossAccountRole = deserializeString()
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                RESOURCEIDENTIFIER_DESCRIPTOR.index -> builder.resourceIdentifier = deserializeString()
                // The end of the map stops the loop. Unlisted keys are skipped so their values do
                // not shift the reader.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called after every key is read and before build, the same order used by the other document
    // readers.
    builder.correctErrors()
    return builder.build()
}
