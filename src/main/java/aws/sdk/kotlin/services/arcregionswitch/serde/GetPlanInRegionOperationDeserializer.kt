package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanInRegionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPlanInRegionOperationDeserializer : HttpDeserializer.NonStreaming<GetPlanInRegionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPlanInRegionResponse {
        val response = call.response
        // A non-success status never reaches the builder. throwGetPlanInRegionError returns
        // Nothing, so this branch always throws.
        if (!response.status.isSuccess()) {
            throwGetPlanInRegionError(context, call, payload)
        }
        val builder = GetPlanInRegionResponse.Builder()

        // A null payload leaves every member unset before correctErrors and build.
        if (payload != null) {
            deserializeGetPlanInRegionOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
