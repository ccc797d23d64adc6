package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the POST request for UpdatePlanExecutionStep. The operation is selected by the path, and
 * the body is CBOR.
 */
internal class UpdatePlanExecutionStepOperationSerializer : HttpSerializer.NonStreaming<UpdatePlanExecutionStepRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePlanExecutionStepRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/UpdatePlanExecutionStep"
        builder.body = serializeUpdatePlanExecutionStepOperationBody(context, input)
        // setMissing keeps any Content-Type already set and adds application/cbor only when none
        // is present.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
