/*
 * Turns an UpdatePlanExecutionStepRequest into an RPC v2 CBOR POST request. The serializer class
 * sets the method, path and content type, then passes the body to
 * serializeUpdatePlanExecutionStepOperationBody. That function declares the five request fields by
 * their CBOR names and writes only the non-null ones into a single CBOR map, which becomes the
 * HTTP body. Nothing is kept between calls, since the descriptors are rebuilt on every call.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdatePlanExecutionStepOperationSerializer : HttpSerializer.NonStreaming<UpdatePlanExecutionStepRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePlanExecutionStepRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The operation name is carried in the path, so the path alone selects which operation the
        // service runs.
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/UpdatePlanExecutionStep"
        builder.body = serializeUpdatePlanExecutionStepOperationBody(context, input)
        // setMissing keeps any Content-Type already on the builder; otherwise the body is labeled
        // as CBOR to match the serializer used.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeUpdatePlanExecutionStepOperationBody(context: ExecutionContext, input: UpdatePlanExecutionStepRequest): HttpBody {
    val serializer = CborSerializer()
    val ACTIONTOTAKE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("actionToTake"))
    val COMMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("comment"))
    val EXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("executionId"))
    val PLANARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("planArn"))
    val STEPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("stepName"))
    // Groups the five field descriptors under the request's CBOR name so serializeStruct can write
    // them as one map.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("UpdatePlanExecutionStepRequest"))
        field(ACTIONTOTAKE_DESCRIPTOR)
        field(COMMENT_DESCRIPTOR)
        field(EXECUTIONID_DESCRIPTOR)
        field(PLANARN_DESCRIPTOR)
        field(STEPNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each null field is left out of the map instead of being written as CBOR null;
        // actionToTake is an enum, so its wire string from it.value is written, not the Kotlin
        // object.
        input.actionToTake?.let { field(ACTIONTOTAKE_DESCRIPTOR, it.value) }
        input.comment?.let { field(COMMENT_DESCRIPTOR, it) }
        input.executionId?.let { field(EXECUTIONID_DESCRIPTOR, it) }
        input.planArn?.let { field(PLANARN_DESCRIPTOR, it) }
        input.stepName?.let { field(STEPNAME_DESCRIPTOR, it) }
    }
    // A request with every field null still gives a body, namely a map with no keys.
    return serializer.toHttpBody()
}
