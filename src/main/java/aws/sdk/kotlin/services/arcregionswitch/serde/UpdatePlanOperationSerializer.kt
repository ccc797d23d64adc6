/*
 * Turns an UpdatePlanRequest into an RPC v2 CBOR POST to the UpdatePlan operation. The serializer
 * class sets the method, path and content type, then delegates the body to
 * serializeUpdatePlanOperationBody. That function declares eight field descriptors and writes each
 * non-null field into a single CBOR map. Nested values are not encoded here: alarms, the report
 * configuration, triggers and workflows go to their own document serializers, such as
 * serializeAssociatedAlarmDocument.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdatePlanOperationSerializer : HttpSerializer.NonStreaming<UpdatePlanRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePlanRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/UpdatePlan"
        builder.body = serializeUpdatePlanOperationBody(context, input)
        // Content-Type is added only when absent, so a value set earlier on the builder takes
        // precedence.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeUpdatePlanOperationBody(context: ExecutionContext, input: UpdatePlanRequest): HttpBody {
    val serializer = CborSerializer()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("arn"))
    val ASSOCIATEDALARMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("associatedAlarms"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("description"))
    val EXECUTIONROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("executionRole"))
    val RECOVERYTIMEOBJECTIVEMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("recoveryTimeObjectiveMinutes"))
    val REPORTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("reportConfiguration"))
    val TRIGGERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("triggers"))
    val WORKFLOWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("workflows"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("UpdatePlanRequest"))
        field(ARN_DESCRIPTOR)
        field(ASSOCIATEDALARMS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EXECUTIONROLE_DESCRIPTOR)
        field(RECOVERYTIMEOBJECTIVEMINUTES_DESCRIPTOR)
        field(REPORTCONFIGURATION_DESCRIPTOR)
        field(TRIGGERS_DESCRIPTOR)
        field(WORKFLOWS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.arn?.let { field(ARN_DESCRIPTOR, it) }
        // The map is written only when associatedAlarms is non-null; an empty map is still written
        // as an empty CBOR map, which differs from leaving the key out.
        if (input.associatedAlarms != null) {
            mapField(ASSOCIATEDALARMS_DESCRIPTOR) {
                // Each key is written as it is, and each alarm value is wrapped so that
                // serializeAssociatedAlarmDocument encodes it as a nested struct.
                for ((key, value) in input.associatedAlarms) {
                    entry(key, value.asSdkSerializable(::serializeAssociatedAlarmDocument))
                }
            }
        }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.executionRole?.let { field(EXECUTIONROLE_DESCRIPTOR, it) }
        // A value of 0 is non-null and so is sent; only null leaves the field out.
        input.recoveryTimeObjectiveMinutes?.let { field(RECOVERYTIMEOBJECTIVEMINUTES_DESCRIPTOR, it) }
        // This form of field hands the nested struct to serializeReportConfigurationDocument
        // instead of writing a scalar.
        input.reportConfiguration?.let { field(REPORTCONFIGURATION_DESCRIPTOR, it, ::serializeReportConfigurationDocument) }
        // Triggers and workflows follow the same pattern: a non-null list, even an empty one,
        // becomes a CBOR array, and each element is encoded in order by its document serializer,
        // so two triggers give a two-entry array.
        if (input.triggers != null) {
            listField(TRIGGERS_DESCRIPTOR) {
                for (el0 in input.triggers) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeTriggerDocument))
                }
            }
        }
        if (input.workflows != null) {
            listField(WORKFLOWS_DESCRIPTOR) {
                for (el0 in input.workflows) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeWorkflowDocument))
                }
            }
        }
    }
    // The body holds only the keys written above, so a request with every field null serializes to
    // a map with no keys.
    return serializer.toHttpBody()
}
