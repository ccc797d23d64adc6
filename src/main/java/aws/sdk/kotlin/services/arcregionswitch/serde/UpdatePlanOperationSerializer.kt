package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the POST request for UpdatePlan. The operation name is carried in the path, and the body
 * is CBOR.
 */
internal class UpdatePlanOperationSerializer : HttpSerializer.NonStreaming<UpdatePlanRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePlanRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/UpdatePlan"
        builder.body = serializeUpdatePlanOperationBody(context, input)
        // An existing Content-Type header is kept; application/cbor is added only when missing.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
