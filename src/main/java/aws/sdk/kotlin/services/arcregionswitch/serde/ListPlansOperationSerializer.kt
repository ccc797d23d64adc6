/*
 * Builds the HTTP request for ListPlans. serialize sets POST and the operation path, takes its
 * body from serializeListPlansOperationBody, and then adds a CBOR Content-Type only if none is
 * present. The body is one CBOR map with at most maxResults and nextToken, each written only when
 * non-null, so a request with neither set encodes as an empty map.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ListPlansRequest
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

/** Builds the POST request for ListPlans; the operation is named in the path and the body is CBOR. */
internal class ListPlansOperationSerializer : HttpSerializer.NonStreaming<ListPlansRequest> {
    override fun serialize(context: ExecutionContext, input: ListPlansRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The operation is chosen by this fixed path; no input value is put into the URL.
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/ListPlans"
        builder.body = serializeListPlansOperationBody(context, input)
        // setMissing keeps any Content-Type an earlier step placed on the builder.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

/** Encodes the request as one CBOR map; null members are left out. */
internal fun serializeListPlansOperationBody(context: ExecutionContext, input: ListPlansRequest): HttpBody {
    val serializer = CborSerializer()
    // The CborSerialName strings are the wire keys, and the SerialKind of each descriptor matches
    // the type passed to field below.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListPlansRequest"))
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is checked separately, so setting only nextToken writes a map with one key.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    // This is called after serializeStruct returns, when the map is complete.
    return serializer.toHttpBody()
}
