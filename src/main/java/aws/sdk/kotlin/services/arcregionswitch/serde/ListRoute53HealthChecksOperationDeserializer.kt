/*
 * Turns an HTTP response for ListRoute53HealthChecks into a ListRoute53HealthChecksResponse, or
 * throws. deserialize first checks the status and hands failures to
 * throwListRoute53HealthChecksError, which returns Nothing. On success,
 * deserializeListRoute53HealthChecksOperationBody reads the CBOR map into a builder, decoding each
 * health check with deserializeRoute53HealthCheckDocument. correctErrors then runs, and the result
 * is built.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ArcRegionSwitchException
import aws.sdk.kotlin.services.arcregionswitch.model.ListRoute53HealthChecksResponse
import aws.sdk.kotlin.services.arcregionswitch.model.Route53HealthCheck
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads a ListRoute53HealthChecks response; an error status is thrown by throwListRoute53HealthChecksError. */
class ListRoute53HealthChecksOperationDeserializer : HttpDeserializer.NonStreaming<ListRoute53HealthChecksResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListRoute53HealthChecksResponse {
        val response = call.response
        // No builder is made for a failed status, because the error function always throws.
        if (!response.status.isSuccess()) {
            throwListRoute53HealthChecksError(context, call, payload)
        }
        val builder = ListRoute53HealthChecksResponse.Builder()

        // A null payload is treated as an empty body, and the response is built with no fields
        // set.
        if (payload != null) {
            deserializeListRoute53HealthChecksOperationBody(builder, payload)
        }

        // This must stay after body parsing so it sees the values the body set.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Fills the builder in place from one CBOR map. Keys are matched by index, not by position, so
 * their order on the wire does not matter.
 */
internal fun deserializeListRoute53HealthChecksOperationBody(builder: ListRoute53HealthChecksResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val HEALTHCHECKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("healthChecks"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListRoute53HealthChecksResponse"))
        field(HEALTHCHECKS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the map. Keys without a
        // descriptor are skipped, so extra keys from the server do not break parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each element is read with the same deserializer that walks the list, so
                // deserializeRoute53HealthCheckDocument has to consume exactly one element per
                // call.
                HEALTHCHECKS_DESCRIPTOR.index -> builder.healthChecks = deserializer.deserializeList(HEALTHCHECKS_DESCRIPTOR) {
                    val col0 = mutableListOf<Route53HealthCheck>()
                    while (hasNextElement()) {
                        // A null entry aborts the whole response with a DeserializationException
                        // instead of being dropped.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'healthChecks'.")
                        }
                        val el0 = deserializeRoute53HealthCheckDocument(deserializer)
                        col0.add(el0)
                    }
                    // This gives an empty list for an empty array; healthChecks stays null only
                    // when its key is absent.
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/** Always throws: maps the rpcv2Cbor error code to a modeled exception, else ArcRegionSwitchException. */
internal fun throwListRoute53HealthChecksError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached so that the body can be read again by the exception deserializers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw ArcRegionSwitchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // AccessDeniedException and ResourceNotFoundException have their own deserializers; any other
    // code, known or not, falls back to ArcRegionSwitchException with the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ArcRegionSwitchException(errorDetails.message)
    }
    // Metadata from the wrapped response and the parsed details is set on the chosen exception
    // before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
