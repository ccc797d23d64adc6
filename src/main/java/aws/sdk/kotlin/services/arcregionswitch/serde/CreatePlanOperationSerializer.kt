/*
 * Turns a CreatePlanRequest into an HTTP POST request whose body is a CBOR map of the request's
 * fields. The serializer class sets the method, a fixed path and the content type, and hands the
 * body to the top-level function. That function builds one field descriptor per property,
 * registers them in an object descriptor, and writes each non-null property through a
 * CborSerializer. Nested alarm, report, trigger and workflow values are passed to their own
 * document serializers.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.CreatePlanRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer

/** Builds the POST request for CreatePlan; the operation is named in the path and the body is CBOR. */
internal class CreatePlanOperationSerializer : HttpSerializer.NonStreaming<CreatePlanRequest> {
    /**
     * A new builder is made on each call, and the execution context is passed on unchanged to the
     * body function.
     */
    override fun serialize(context: ExecutionContext, input: CreatePlanRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/CreatePlan"
        builder.body = serializeCreatePlanOperationBody(context, input)
        // setMissing keeps any Content-Type already on the builder instead of overwriting it.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeCreatePlanOperationBody(context: ExecutionContext, input: CreatePlanRequest): HttpBody {
    val serializer = CborSerializer()
    // The SerialKind tells the serializer which CBOR type to write, and the CborSerialName becomes
    // the map key. For example, PRIMARYREGION_DESCRIPTOR writes a text value under the key
    // "primaryRegion". These descriptors are rebuilt on every call.
    val ASSOCIATEDALARMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("associatedAlarms"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("description"))
    val EXECUTIONROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("executionRole"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("name"))
    val PRIMARYREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("primaryRegion"))
    val RECOVERYAPPROACH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("recoveryApproach"))
    val RECOVERYTIMEOBJECTIVEMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("recoveryTimeObjectiveMinutes"))
    val REGIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("regions"))
    val REPORTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("reportConfiguration"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("tags"))
    val TRIGGERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("triggers"))
    val WORKFLOWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("workflows"))
    // The object descriptor names the struct and lists its fields, and serializeStruct uses it as
    // the schema for the writes below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("CreatePlanRequest"))
        field(ASSOCIATEDALARMS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EXECUTIONROLE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PRIMARYREGION_DESCRIPTOR)
        field(RECOVERYAPPROACH_DESCRIPTOR)
        field(RECOVERYTIMEOBJECTIVEMINUTES_DESCRIPTOR)
        field(REGIONS_DESCRIPTOR)
        field(REPORTCONFIGURATION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TRIGGERS_DESCRIPTOR)
        field(WORKFLOWS_DESCRIPTOR)
    }

    // A property is written only when it is non-null, so an unset property produces no key at all
    // rather than a CBOR null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each alarm value is wrapped so that serializeAssociatedAlarmDocument writes it as a
        // nested structure under its map key.
        input.associatedAlarms?.let { it0 -> mapField(ASSOCIATEDALARMS_DESCRIPTOR) {
            it0.forEach { (key, value) ->
                entry(key, value.asSdkSerializable(::serializeAssociatedAlarmDocument))
            }
        }}
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.executionRole?.let { field(EXECUTIONROLE_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.primaryRegion?.let { field(PRIMARYREGION_DESCRIPTOR, it) }
        // The enum is written as its value string, not as the Kotlin enum object.
        input.recoveryApproach?.let { field(RECOVERYAPPROACH_DESCRIPTOR, it.value) }
        input.recoveryTimeObjectiveMinutes?.let { field(RECOVERYTIMEOBJECTIVEMINUTES_DESCRIPTOR, it) }
        // A non-null but empty regions list still writes the key, with an empty array.
        input.regions?.let { it0 -> listField(REGIONS_DESCRIPTOR) {
            it0.forEach { el ->
                serializeString(el)
            }
        }}
        // The report configuration is written through its own document serializer as a nested
        // structure.
        input.reportConfiguration?.let { field(REPORTCONFIGURATION_DESCRIPTOR, it, ::serializeReportConfigurationDocument) }
        // Tag values are written directly as entries, with no per-value serializer.
        input.tags?.let { it0 -> mapField(TAGS_DESCRIPTOR) {
            it0.forEach { (key, value) ->
                entry(key, value)
            }
        }}
        // Each trigger, and each workflow below, is wrapped individually, so the array holds one
        // nested structure per element, in list order.
        input.triggers?.let { it0 -> listField(TRIGGERS_DESCRIPTOR) {
            it0.forEach { el ->
                serializeSdkSerializable(el.asSdkSerializable(::serializeTriggerDocument))
            }
        }}
        input.workflows?.let { it0 -> listField(WORKFLOWS_DESCRIPTOR) {
            it0.forEach { el ->
                serializeSdkSerializable(el.asSdkSerializable(::serializeWorkflowDocument))
            }
        }}
    }
    // Converts the bytes collected by the serializer into the request body.
    return serializer.toHttpBody()
}
