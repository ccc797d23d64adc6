package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.IllegalStateException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Maps an error response with a CBOR body to IllegalStateException.
 */
class IllegalStateExceptionDeserializer : HttpDeserializer.NonStreaming<IllegalStateException> {

    /**
     * A null payload skips body parsing, but the builder is still run through correctErrors and
     * built, so message stays unassigned.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): IllegalStateException {
        val response = call.response

        val builder = IllegalStateException.Builder()
        if (payload != null) {
            deserializeIllegalStateExceptionError(builder, payload)
        }

        return builder.apply {
            correctErrors()
        }.build()
    }
}
