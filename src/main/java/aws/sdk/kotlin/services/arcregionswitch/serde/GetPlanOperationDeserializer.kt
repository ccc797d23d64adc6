package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPlanOperationDeserializer : HttpDeserializer.NonStreaming<GetPlanResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPlanResponse {
        val response = call.response
        // Error statuses throw here, before any builder is created.
        if (!response.status.isSuccess()) {
            throwGetPlanError(context, call, payload)
        }
        val builder = GetPlanResponse.Builder()

        if (payload != null) {
            deserializeGetPlanOperationBody(builder, payload)
        }

        // Runs whether or not a body was read, so build() always follows correctErrors.
        builder.correctErrors()
        return builder.build()
    }
}
