package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Builds the POST request for GetPlanExecution; the operation is named in the path and the body is CBOR. */
internal class GetPlanExecutionOperationSerializer : HttpSerializer.NonStreaming<GetPlanExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: GetPlanExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/GetPlanExecution"
        builder.body = serializeGetPlanExecutionOperationBody(context, input)
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
