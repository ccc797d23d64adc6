/*
 * Encodes a ReportOutputConfiguration as a CBOR struct with the same two keys that
 * deserializeReportOutputConfigurationDocument reads.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ReportOutputConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeReportOutputConfigurationDocument(serializer: Serializer, input: ReportOutputConfiguration) {
    val BUCKETOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("bucketOwner"))
    val BUCKETPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("bucketPath"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ReportOutputConfiguration"))
        field(BUCKETOWNER_DESCRIPTOR)
        field(BUCKETPATH_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // bucketOwner is written only when it is non-null.
        input.bucketOwner?.let { field(BUCKETOWNER_DESCRIPTOR, it) }
        // bucketPath is written with no null check, so it is always present in the output. This
        // compiles only because the property's type is non-null.
        field(BUCKETPATH_DESCRIPTOR, input.bucketPath)
    }
}
