/*
 * Reads a Route53HealthCheck from CBOR by matching each incoming key against five field
 * descriptors and copying the decoded value onto a builder. Decoding happens in a single pass
 * inside deserializeStruct. Only after that loop ends does the builder get correctErrors and then
 * build, which produces the returned object.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.Route53HealthCheck
import aws.sdk.kotlin.services.arcregionswitch.model.Route53HealthCheckStatus
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

public fun deserializeRoute53HealthCheckDocument(deserializer: CborDeserializer): Route53HealthCheck {
    val builder = Route53HealthCheck.Builder()
    val HEALTHCHECKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("healthCheckId"))
    val HOSTEDZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("hostedZoneId"))
    val RECORDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("recordName"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("region"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Route53HealthCheck"))
        field(HEALTHCHECKID_DESCRIPTOR)
        field(HOSTEDZONEID_DESCRIPTOR)
        field(RECORDNAME_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex yields the index of the next matched field, or null at the end of the
        // struct. Any other result is consumed with skipValue, so unmatched values are read past
        // without being stored. If a key appears twice, the later assignment wins.
        loop@while (true) {
            when (findNextFieldIndex()) {
                HEALTHCHECKID_DESCRIPTOR.index -> builder.healthCheckId = deserializeString()
                HOSTEDZONEID_DESCRIPTOR.index -> builder.hostedZoneId = deserializeString()
                RECORDNAME_DESCRIPTOR.index -> builder.recordName = deserializeString()
                REGION_DESCRIPTOR.index -> builder.region = deserializeString()
                // status arrives as a plain string and is turned into a Route53HealthCheckStatus
                // by fromValue before it is stored on the builder.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { Route53HealthCheckStatus.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields absent from the input keep the builder's defaults. correctErrors runs before build,
    // so build works from the adjusted builder state.
    builder.correctErrors()
    return builder.build()
}
