/*
 * Builds the HTTP request for GetPlanInRegion: a POST to a fixed operation path whose body is a
 * CBOR map of the request. serialize sets the method and path, asks
 * serializeGetPlanInRegionOperationBody for the body, then adds the content type. The body holds
 * at most one entry, "arn", written only when input.arn is non-null, so a null arn yields an empty
 * struct.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanInRegionRequest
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

class GetPlanInRegionOperationSerializer : HttpSerializer.NonStreaming<GetPlanInRegionRequest> {
    override fun serialize(context: ExecutionContext, input: GetPlanInRegionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/GetPlanInRegion"
        builder.body = serializeGetPlanInRegionOperationBody(context, input)
        // setMissing leaves any Content-Type already on the builder in place and otherwise
        // declares the body as CBOR.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeGetPlanInRegionOperationBody(
    context: ExecutionContext,
    input: GetPlanInRegionRequest,
): HttpBody {
    val serializer = CborSerializer()
    val ARN_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, CborSerialName("arn"))
    // The struct name trait and the single "arn" field descriptor define what serializeStruct may
    // write below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetPlanInRegionRequest"))
        field(ARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.arn?.let { field(ARN_DESCRIPTOR, it) }
    }
    // The body is taken from the serializer only after serializeStruct has finished writing the
    // struct.
    return serializer.toHttpBody()
}
