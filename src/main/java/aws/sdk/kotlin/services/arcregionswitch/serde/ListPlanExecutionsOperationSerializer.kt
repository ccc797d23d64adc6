/*
 * Turns a ListPlanExecutionsRequest into a ready-to-send HTTP request. serialize fixes the method
 * and the path, then hands the input to serializeListPlanExecutionsOperationBody. That function
 * declares one descriptor per member, writes each non-null member into a single CBOR map and
 * returns the encoded bytes as the body. Content-Type is added last, and only when nothing earlier
 * has set it.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionsRequest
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

/** Builds the POST request for ListPlanExecutions; the operation is named in the path and the body is CBOR. */
internal class ListPlanExecutionsOperationSerializer : HttpSerializer.NonStreaming<ListPlanExecutionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListPlanExecutionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed and already encoded, and no input member goes into the URL, so every
        // request value travels in the body.
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/ListPlanExecutions"
        builder.body = serializeListPlanExecutionsOperationBody(context, input)
        // setMissing leaves any Content-Type already on the builder as it is and adds
        // application/cbor only when the header is absent.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

/** Encodes the request as one CBOR map; null members are left out. */
internal fun serializeListPlanExecutionsOperationBody(context: ExecutionContext, input: ListPlanExecutionsRequest): HttpBody {
    val serializer = CborSerializer()
    // Descriptors are rebuilt on every call. Their CborSerialName strings are the map keys written
    // on the wire, so renaming one changes what the server receives.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("nextToken"))
    val PLANARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("planArn"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("state"))
    // The object descriptor ties the four field descriptors to the request's serial name;
    // serializeStruct below uses it to open and close the map.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListPlanExecutionsRequest"))
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(PLANARN_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.planArn?.let { field(PLANARN_DESCRIPTOR, it) }
        // For the enum member, its value property is written rather than the Kotlin instance, and
        // it is declared as SerialKind.Enum.
        input.state?.let { field(STATE_DESCRIPTOR, it.value) }
    }
    // This runs only after serializeStruct has closed the map, so the body holds a complete
    // structure.
    return serializer.toHttpBody()
}
