/*
 * Reads one ResourceWarning from a CBOR map at the current position of the given deserializer and
 * returns the built value. Each known key is matched to its descriptor index and stored on the
 * builder. Unknown keys are skipped, and the loop ends when no further field index is found.
 * Nested workflow data is decoded by a sibling function that reads from the same deserializer,
 * which keeps the stream aligned for the next key.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ResourceWarning
import aws.sdk.kotlin.services.arcregionswitch.model.ResourceWarningStatus
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeResourceWarningDocument(deserializer: CborDeserializer): ResourceWarning {
    val builder = ResourceWarning.Builder()
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("resourceArn"))
    val STEPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("stepName"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("version"))
    val WARNINGMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("warningMessage"))
    val WARNINGSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("warningStatus"))
    val WARNINGUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("warningUpdatedTime"))
    val WORKFLOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("workflow"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ResourceWarning"))
        field(RESOURCEARN_DESCRIPTOR)
        field(STEPNAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
        field(WARNINGMESSAGE_DESCRIPTOR)
        field(WARNINGSTATUS_DESCRIPTOR)
        field(WARNINGUPDATEDTIME_DESCRIPTOR)
        field(WORKFLOW_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                STEPNAME_DESCRIPTOR.index -> builder.stepName = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                WARNINGMESSAGE_DESCRIPTOR.index -> builder.warningMessage = deserializeString()
                // The status arrives as a CBOR string and is passed through
                // ResourceWarningStatus.fromValue, so that enum decides how any value it does not
                // know is represented.
                WARNINGSTATUS_DESCRIPTOR.index -> builder.warningStatus = ResourceWarningStatus.fromValue(deserializeString())
                // The timestamp is read as epoch seconds. A value of 1700000000 becomes the
                // Instant that many seconds after the Unix epoch.
                WARNINGUPDATEDTIME_DESCRIPTOR.index -> builder.warningUpdatedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The same deserializer is handed down, so the nested map is fully consumed before
                // findNextFieldIndex looks for the next key.
                WORKFLOW_DESCRIPTOR.index -> builder.workflow = deserializeMinimalWorkflowDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The builder goes through correctErrors before build, the same finishing step the error
    // deserializer uses.
    return builder.correctErrors().build()
}
