/*
 * Turns an UntagResourceRequest into a POST request aimed at the operation's path, with a CBOR
 * body. serialize fixes the method and path, then calls serializeUntagResourceOperationBody. That
 * function writes the ARN and the list of tag keys to remove through descriptors built on each
 * call, then wraps the encoded bytes as an HttpBody.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.UntagResourceRequest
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

/** Builds the POST request for UntagResource; the operation is named in the path and the body is CBOR. */
internal class UntagResourceOperationSerializer : HttpSerializer.NonStreaming<UntagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/UntagResource"
        builder.body = serializeUntagResourceOperationBody(context, input)
        // A Content-Type already present on the builder is kept; application/cbor is added only
        // when none is set.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

/** Encodes the request as one CBOR map; null members are left out. */
internal fun serializeUntagResourceOperationBody(context: ExecutionContext, input: UntagResourceRequest): HttpBody {
    val serializer = CborSerializer()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("arn"))
    val RESOURCETAGKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("resourceTagKeys"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("UntagResourceRequest"))
        field(ARN_DESCRIPTOR)
        field(RESOURCETAGKEYS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.arn?.let { field(ARN_DESCRIPTOR, it) }
        // Each key becomes one text string in a CBOR array; for example, resourceTagKeys ["env",
        // "team"] encodes as a two-element array under resourceTagKeys. An empty list writes an
        // empty array, while a null list leaves the key out.
        input.resourceTagKeys?.let { it0 -> listField(RESOURCETAGKEYS_DESCRIPTOR) {
            it0.forEach { el ->
                serializeString(el)
            }
        }}
    }
    return serializer.toHttpBody()
}
