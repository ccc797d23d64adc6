package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Maps an error response with a CBOR body to InternalServerException.
 */
class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {

    /**
     * A null payload skips body parsing, but the builder is still run through correctErrors and
     * built, so message stays unassigned.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException {
        val response = call.response

        val builder = InternalServerException.Builder()
        if (payload != null) {
            deserializeInternalServerExceptionError(builder, payload)
        }

        return builder.apply {
            correctErrors()
        }.build()
    }
}
