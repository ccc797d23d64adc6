/*
 * Encodes a ReportConfiguration as a CBOR struct with an optional reportOutput list. Each element
 * is written by serializeReportOutputConfigurationDocument.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ReportConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeReportConfigurationDocument(serializer: Serializer, input: ReportConfiguration) {
    val REPORTOUTPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("reportOutput"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ReportConfiguration"))
        field(REPORTOUTPUT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null reportOutput omits the key, while an empty list still writes reportOutput as an
        // empty list, so the two cases differ on the wire.
        if (input.reportOutput != null) {
            listField(REPORTOUTPUT_DESCRIPTOR) {
                for (el0 in input.reportOutput) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeReportOutputConfigurationDocument))
                }
            }
        }
    }
}
