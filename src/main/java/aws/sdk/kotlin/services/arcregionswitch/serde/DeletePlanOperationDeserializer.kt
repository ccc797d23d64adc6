package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.DeletePlanResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeletePlanOperationDeserializer : HttpDeserializer.NonStreaming<DeletePlanResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeletePlanResponse {
        val response = call.response
        // Any non-success status goes to throwDeletePlanError with the raw payload. A successful
        // response sets no members, so the builder stays empty.
        if (!response.status.isSuccess()) {
            throwDeletePlanError(context, call, payload)
        }
        val builder = DeletePlanResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
