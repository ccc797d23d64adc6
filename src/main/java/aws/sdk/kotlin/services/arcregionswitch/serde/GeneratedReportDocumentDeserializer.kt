/*
 * Decodes one GeneratedReport from CBOR. deserializeGetPlanExecutionOperationBody uses it as the
 * element decoder for generatedReportDetails.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.GeneratedReport
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** Reads one GeneratedReport from CBOR. */
internal fun deserializeGeneratedReportDocument(deserializer: CborDeserializer): GeneratedReport {
    val builder = GeneratedReport.Builder()
    val REPORTGENERATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("reportGenerationTime"))
    val REPORTOUTPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("reportOutput"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GeneratedReport"))
        field(REPORTGENERATIONTIME_DESCRIPTOR)
        field(REPORTOUTPUT_DESCRIPTOR)
    }
    // Keys other than the two registered ones are skipped. If neither key appears, both members
    // stay unassigned.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // reportGenerationTime is read as epoch seconds.
                REPORTGENERATIONTIME_DESCRIPTOR.index -> builder.reportGenerationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // reportOutput is handed to deserializeReportOutputDocument, which reads the
                // nested map from the same deserializer.
                REPORTOUTPUT_DESCRIPTOR.index -> builder.reportOutput = deserializeReportOutputDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
