/*
 * Turns a DeletePlanRequest into an HTTP request for the CBOR-over-HTTP protocol: serialize sets
 * the POST method and the operation path, then hands the body to serializeDeletePlanOperationBody,
 * which writes the request's arn into a CBOR map.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.DeletePlanRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class DeletePlanOperationSerializer : HttpSerializer.NonStreaming<DeletePlanRequest> {
    override fun serialize(context: ExecutionContext, input: DeletePlanRequest) = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            // The path names only the service and operation, so the input adds nothing to the URL
            // and all of it travels in the body.
            path.encoded = "/service/ArcRegionSwitch/operation/DeletePlan"
        }
        body = serializeDeletePlanOperationBody(context, input)
        // setMissing leaves any Content-Type already on the builder unchanged.
        headers.setMissing("Content-Type", "application/cbor")
    }
}

private fun serializeDeletePlanOperationBody(context: ExecutionContext, input: DeletePlanRequest): HttpBody {
    val serializer = CborSerializer()
    // The descriptors are rebuilt on every call, and the field's CBOR key is "arn".
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("arn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DeletePlanRequest"))
        field(ARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null arn is left out, so the struct is written with no fields.
        input.arn?.let { field(ARN_DESCRIPTOR, it) }
    }
    return serializer.toHttpBody()
}
