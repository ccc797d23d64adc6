package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanInRegionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPlanInRegionOperationSerializer : HttpSerializer.NonStreaming<GetPlanInRegionRequest> {
    override fun serialize(context: ExecutionContext, input: GetPlanInRegionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed per service and operation. All input travels in the CBOR body, not the
        // URL.
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/GetPlanInRegion"
        builder.body = serializeGetPlanInRegionOperationBody(context, input)
        // setMissing keeps a Content-Type that is already set. Otherwise the body is declared as
        // CBOR.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
