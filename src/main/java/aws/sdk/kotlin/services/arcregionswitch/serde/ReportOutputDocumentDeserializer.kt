/*
 * Decodes one ReportOutput from a CBOR map. errorCode is read as a string and mapped to
 * FailedReportErrorCode, errorMessage and s3ObjectKey are plain strings, and any other key is
 * skipped before the builder is finished.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.FailedReportErrorCode
import aws.sdk.kotlin.services.arcregionswitch.model.ReportOutput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one ReportOutput from CBOR. */
internal fun deserializeReportOutputDocument(deserializer: CborDeserializer): ReportOutput {
    val builder = ReportOutput.Builder()
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("errorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("errorMessage"))
    val S3OBJECTKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("s3ObjectKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ReportOutput"))
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(S3OBJECTKEY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each field is set on its own, so a map carrying only s3ObjectKey yields a
                // ReportOutput with errorCode and errorMessage left unset.
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = FailedReportErrorCode.fromValue(deserializeString())
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                S3OBJECTKEY_DESCRIPTOR.index -> builder.s3ObjectKey = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs once, after the whole map has been consumed, not once per field.
    builder.correctErrors()
    return builder.build()
}
