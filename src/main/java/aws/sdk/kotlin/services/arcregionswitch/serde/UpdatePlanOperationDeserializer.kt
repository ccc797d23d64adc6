package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdatePlanOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePlanResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePlanResponse {
        val response = call.response
        // throwUpdatePlanError always throws, so the builder below is reached only on a success
        // status.
        if (!response.status.isSuccess()) {
            throwUpdatePlanError(context, call, payload)
        }
        val builder = UpdatePlanResponse.Builder()
        // With no payload nothing is read, but correctErrors and build still run.
        if (payload != null) {
            deserializeUpdatePlanOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
