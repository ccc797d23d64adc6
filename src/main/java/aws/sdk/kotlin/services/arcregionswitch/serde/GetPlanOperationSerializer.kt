/*
 * Turns a GetPlanRequest into an HTTP request. The serializer class sets the method, the operation
 * path and the content type. It then hands the body to serializeGetPlanOperationBody, which writes
 * the request's single member as CBOR.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanRequest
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

/** Builds the POST request for GetPlan; the operation is named in the path and the body is CBOR. */
internal class GetPlanOperationSerializer : HttpSerializer.NonStreaming<GetPlanRequest> {
    override fun serialize(context: ExecutionContext, input: GetPlanRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/GetPlan"
        builder.body = serializeGetPlanOperationBody(context, input)
        // Content-Type is set only when no earlier step has set it, so a value already on the
        // builder is kept.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

/** Encodes the request as one CBOR map; null members are left out. */
internal fun serializeGetPlanOperationBody(context: ExecutionContext, input: GetPlanRequest): HttpBody {
    // A new CborSerializer is made on each call, so no encoder state is shared between requests;
    // toHttpBody at the end takes whatever was written into it.
    val serializer = CborSerializer()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("arn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetPlanRequest"))
        field(ARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // With arn null the body is an empty CBOR map; with arn set it is a one-entry map keyed
        // "arn".
        input.arn?.let { field(ARN_DESCRIPTOR, it) }
    }
    return serializer.toHttpBody()
}
