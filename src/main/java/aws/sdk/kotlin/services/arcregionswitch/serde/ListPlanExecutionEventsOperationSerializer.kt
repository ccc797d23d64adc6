/*
 * Turns a ListPlanExecutionEventsRequest into an HTTP request. The serializer class fixes the
 * method as POST and the path to the operation's route. It puts the CBOR body from
 * serializeListPlanExecutionEventsOperationBody in place and adds a CBOR content type only if none
 * is present. The body function registers five field descriptors and writes each of the five
 * members as a map entry only when that member is non-null.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionEventsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/** Builds the POST request for ListPlanExecutionEvents; the operation is named in the path and the body is CBOR. */
internal class ListPlanExecutionEventsOperationSerializer : HttpSerializer.NonStreaming<ListPlanExecutionEventsRequest> {
    override fun serialize(context: ExecutionContext, input: ListPlanExecutionEventsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/ListPlanExecutionEvents"
        builder.body = serializeListPlanExecutionEventsOperationBody(context, input)
        // Content-Type is set only if absent, so a value placed on the builder earlier is kept.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

/** Encodes the request as one CBOR map; null members are left out. */
internal fun serializeListPlanExecutionEventsOperationBody(context: ExecutionContext, input: ListPlanExecutionEventsRequest): HttpBody {
    val serializer = CborSerializer()
    val EXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("executionId"))
    // maxResults is encoded as a CBOR integer; the other four members are encoded as text strings.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("maxResults"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("name"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("nextToken"))
    val PLANARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("planArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListPlanExecutionEventsRequest"))
        field(EXECUTIONID_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(PLANARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // For example, executionId "e1" and maxResults 10 with the rest null give a two-entry map,
        // {"executionId": "e1", "maxResults": 10}. With every member null, the body is an empty
        // map.
        input.executionId?.let { field(EXECUTIONID_DESCRIPTOR, it) }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.planArn?.let { field(PLANARN_DESCRIPTOR, it) }
    }
    return serializer.toHttpBody()
}
