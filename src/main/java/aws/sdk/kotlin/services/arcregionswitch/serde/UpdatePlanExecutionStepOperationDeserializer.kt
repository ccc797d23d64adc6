package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Reads an UpdatePlanExecutionStep response; an error status is thrown by throwUpdatePlanExecutionStepError. */
class UpdatePlanExecutionStepOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePlanExecutionStepResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePlanExecutionStepResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwUpdatePlanExecutionStepError(context, call, payload)
        }
        val builder = UpdatePlanExecutionStepResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
