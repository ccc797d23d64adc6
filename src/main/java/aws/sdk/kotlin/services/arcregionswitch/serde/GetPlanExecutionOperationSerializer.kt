/*
 * Turns a GetPlanExecutionRequest into an HTTP request. serialize sets the POST method, a path
 * naming the operation and a CBOR content type, and gets the body from
 * serializeGetPlanExecutionOperationBody. That function declares one field descriptor for each
 * request property and groups them under an object descriptor. It then writes only the properties
 * that are set into a CBOR map and returns the map as the HTTP body.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionRequest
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

/** Builds the POST request for GetPlanExecution; the operation is named in the path and the body is CBOR. */
internal class GetPlanExecutionOperationSerializer : HttpSerializer.NonStreaming<GetPlanExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: GetPlanExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/GetPlanExecution"
        builder.body = serializeGetPlanExecutionOperationBody(context, input)
        // setMissing keeps any Content-Type that the builder already holds. The builder was just
        // created with no headers, so application/cbor is always set here.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeGetPlanExecutionOperationBody(
    context: ExecutionContext,
    input: GetPlanExecutionRequest,
): HttpBody {
    val serializer = CborSerializer()
    // The descriptors are rebuilt on every call. The CBOR names given here become the keys written
    // into the encoded map.
    val EXECUTIONID_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, CborSerialName("executionId"))
    val MAXRESULTS_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Integer, CborSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, CborSerialName("nextToken"))
    val PLANARN_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, CborSerialName("planArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetPlanExecutionRequest"))
        field(EXECUTIONID_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(PLANARN_DESCRIPTOR)
    }
    // Each property is written only when it is non-null. For example, a request with only planArn
    // set encodes a one-entry map, and absent fields are left out rather than sent as null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.executionId?.let { field(EXECUTIONID_DESCRIPTOR, it) }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.planArn?.let { field(PLANARN_DESCRIPTOR, it) }
    }
    return serializer.toHttpBody()
}
