/*
 * Builds the HTTP request for StartPlanExecution. serialize sets a POST to a fixed operation path,
 * takes its body from serializeStartPlanExecutionOperationBody, and sets the CBOR content type if
 * none is present. The body function writes each non-null request member as a CBOR key and sends
 * enums as their string values. When the request carries no client token, it tries to fill one in
 * from the context.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionRequest
import aws.smithy.kotlin.runtime.client.SdkClientOption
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

/** Builds the POST request for StartPlanExecution; the operation is named in the path and the body is CBOR. */
internal class StartPlanExecutionOperationSerializer : HttpSerializer.NonStreaming<StartPlanExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: StartPlanExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path, not the body, names the operation; the body holds only the request members.
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/StartPlanExecution"
        builder.body = serializeStartPlanExecutionOperationBody(context, input)
        // setMissing leaves any Content-Type already set on the builder unchanged.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

/** Encodes the request as one CBOR map; null members are left out. */
internal fun serializeStartPlanExecutionOperationBody(context: ExecutionContext, input: StartPlanExecutionRequest): HttpBody {
    val serializer = CborSerializer()
    // Each CborSerialName is the key written on the wire, so renaming one changes the request the
    // server receives.
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("action"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("clientToken"))
    val COMMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("comment"))
    val LATESTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("latestVersion"))
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("mode"))
    val PLANARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("planArn"))
    val RECOVERYEXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("recoveryExecutionId"))
    val TARGETREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("targetRegion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("StartPlanExecutionRequest"))
        field(ACTION_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(COMMENT_DESCRIPTOR)
        field(LATESTVERSION_DESCRIPTOR)
        field(MODE_DESCRIPTOR)
        field(PLANARN_DESCRIPTOR)
        field(RECOVERYEXECUTIONID_DESCRIPTOR)
        field(TARGETREGION_DESCRIPTOR)
    }
    // Members are written in this order. For clientToken, the caller's value wins over a generated
    // one. When the context holds no IdempotencyTokenProvider, the ?. chain yields null and the
    // key is left out.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // action and mode are enums and go out as their string values.
        input.action?.let { field(ACTION_DESCRIPTOR, it.value) }
        // Without a token in the request, the client's idempotency token provider makes one.
        (input.clientToken ?: context.getOrNull(SdkClientOption.IdempotencyTokenProvider)?.generateToken())?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        input.comment?.let { field(COMMENT_DESCRIPTOR, it) }
        input.latestVersion?.let { field(LATESTVERSION_DESCRIPTOR, it) }
        input.mode?.let { field(MODE_DESCRIPTOR, it.value) }
        input.planArn?.let { field(PLANARN_DESCRIPTOR, it) }
        input.recoveryExecutionId?.let { field(RECOVERYEXECUTIONID_DESCRIPTOR, it) }
        input.targetRegion?.let { field(TARGETREGION_DESCRIPTOR, it) }
    }
    // The body is taken after serializeStruct returns, so it holds every field written above.
    return serializer.toHttpBody()
}
