/*
 * Builds the HTTP request for ListRoute53HealthChecks. serialize sets POST and the operation path,
 * takes the body from serializeListRoute53HealthChecksOperationBody, and then adds a CBOR
 * Content-Type only when none exists. The body is one CBOR map in which each of the five optional
 * members appears only when it is non-null, so an all-null request encodes as an empty map.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ListRoute53HealthChecksRequest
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

/** Builds the POST request for ListRoute53HealthChecks; the operation is named in the path and the body is CBOR. */
internal class ListRoute53HealthChecksOperationSerializer : HttpSerializer.NonStreaming<ListRoute53HealthChecksRequest> {
    override fun serialize(context: ExecutionContext, input: ListRoute53HealthChecksRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The operation is chosen by this path alone; no request member is encoded into the URL.
        builder.url.path.encoded = "/service/ArcRegionSwitch/operation/ListRoute53HealthChecks"
        builder.body = serializeListRoute53HealthChecksOperationBody(context, input)
        // Because setMissing is used, a Content-Type set earlier on the builder is kept.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

/** Encodes the request as one CBOR map; null members are left out. */
internal fun serializeListRoute53HealthChecksOperationBody(context: ExecutionContext, input: ListRoute53HealthChecksRequest): HttpBody {
    val serializer = CborSerializer()
    // Each CborSerialName is the literal wire key; maxResults is declared as an integer and the
    // other four as strings, matching the values passed to field below.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("arn"))
    val HOSTEDZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("hostedZoneId"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("nextToken"))
    val RECORDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("recordName"))
    // All five descriptors are registered under the request's serial name so serializeStruct can
    // frame the map.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListRoute53HealthChecksRequest"))
        field(ARN_DESCRIPTOR)
        field(HOSTEDZONEID_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(RECORDNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Members are written independently. For example, setting only hostedZoneId and recordName
        // produces a two-key map.
        input.arn?.let { field(ARN_DESCRIPTOR, it) }
        input.hostedZoneId?.let { field(HOSTEDZONEID_DESCRIPTOR, it) }
        // The value is sent as given, with no bounds check in this function.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.recordName?.let { field(RECORDNAME_DESCRIPTOR, it) }
    }
    // This is called only after serializeStruct has closed the map, so the returned body is
    // complete.
    return serializer.toHttpBody()
}
