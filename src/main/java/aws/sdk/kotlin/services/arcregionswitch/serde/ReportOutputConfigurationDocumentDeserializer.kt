/*
 * Decodes one ReportOutputConfiguration from a CBOR map. It fills bucketOwner and bucketPath from
 * string values, skips other keys, and finishes the builder with correctErrors and build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ReportOutputConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one ReportOutputConfiguration from CBOR. */
internal fun deserializeReportOutputConfigurationDocument(deserializer: CborDeserializer): ReportOutputConfiguration {
    val builder = ReportOutputConfiguration.Builder()
    val BUCKETOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("bucketOwner"))
    val BUCKETPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("bucketPath"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ReportOutputConfiguration"))
        field(BUCKETOWNER_DESCRIPTOR)
        field(BUCKETPATH_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A new key needs both a descriptor registered in OBJ_DESCRIPTOR and a branch
                // here; without the branch, its value goes to skipValue.
                BUCKETOWNER_DESCRIPTOR.index -> builder.bucketOwner = deserializeString()
                BUCKETPATH_DESCRIPTOR.index -> builder.bucketPath = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A key absent from the map leaves that builder property untouched when correctErrors runs.
    builder.correctErrors()
    return builder.build()
}
