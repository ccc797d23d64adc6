/*
 * Turns an UpdatePlanExecutionRequest into a POST request whose path names the operation and whose
 * body is CBOR. serialize sets the method and path, then calls
 * serializeUpdatePlanExecutionOperationBody. That function writes the action, comment, execution
 * ID and plan ARN, each only when non-null, and wraps the encoded bytes as an HttpBody.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionRequest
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

/** Builds the POST request for UpdatePlanExecution; the operation is named in the path and the body is CBOR. */
internal class UpdatePlanExecutionOperationSerializer : HttpSerializer.NonStreaming<UpdatePlanExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePlanExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/UpdatePlanExecution"
        builder.body = serializeUpdatePlanExecutionOperationBody(context, input)
        // setMissing keeps any Content-Type already set on the builder and adds application/cbor
        // only when it is absent.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

/** Encodes the request as one CBOR map; null members are left out. */
internal fun serializeUpdatePlanExecutionOperationBody(context: ExecutionContext, input: UpdatePlanExecutionRequest): HttpBody {
    // A new CBOR serializer on each call collects the encoded bytes, which toHttpBody wraps at the
    // end.
    val serializer = CborSerializer()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("action"))
    val COMMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("comment"))
    val EXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("executionId"))
    val PLANARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("planArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("UpdatePlanExecutionRequest"))
        field(ACTION_DESCRIPTOR)
        field(COMMENT_DESCRIPTOR)
        field(EXECUTIONID_DESCRIPTOR)
        field(PLANARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The action is an enum, so its string value is what gets written, and only when the
        // action is set.
        input.action?.let { field(ACTION_DESCRIPTOR, it.value) }
        input.comment?.let { field(COMMENT_DESCRIPTOR, it) }
        // Every member here is optional; for example, a request with only executionId and planArn
        // set encodes as a two-entry map with no action or comment keys.
        input.executionId?.let { field(EXECUTIONID_DESCRIPTOR, it) }
        input.planArn?.let { field(PLANARN_DESCRIPTOR, it) }
    }
    return serializer.toHttpBody()
}
