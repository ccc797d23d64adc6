/*
 * Reads a ReportConfiguration from a CborDeserializer whose only known field is the reportOutput
 * list. Each list element is a nested struct passed to
 * deserializeReportOutputConfigurationDocument on the same deserializer, so the element parser
 * reads from the shared stream in place. Unknown fields are skipped, and the builder is corrected
 * before build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ReportConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.ReportOutputConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeReportConfigurationDocument(deserializer: CborDeserializer): ReportConfiguration {
    val builder = ReportConfiguration.Builder()
    val REPORTOUTPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("reportOutput"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ReportConfiguration"))
        field(REPORTOUTPUT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                REPORTOUTPUT_DESCRIPTOR.index -> builder.reportOutput = deserializer.deserializeList(REPORTOUTPUT_DESCRIPTOR) {
                    val col0 = mutableListOf<ReportOutputConfiguration>()
                    while(hasNextElement()) {
                        // A null element is rejected. For [a, null], the first element is parsed
                        // and added, then the null throws DeserializationException and no
                        // ReportConfiguration is returned.
                        val el0 = if (nextHasValue()) {
                            deserializeReportOutputConfigurationDocument(deserializer)
                        } else throw DeserializationException("Invalid server response, missing required field from 'reportOutput'.")
                        col0.add(el0)
                    }
                    // The collected list becomes builder.reportOutput. An empty CBOR array gives
                    // an empty list, not null.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
