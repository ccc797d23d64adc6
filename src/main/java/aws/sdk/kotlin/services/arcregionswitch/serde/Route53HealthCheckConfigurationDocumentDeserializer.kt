/*
 * Decodes a Route53HealthCheckConfiguration from a CBOR map read through the given deserializer.
 * Scalar keys go straight onto the builder, with the timeout read as an Int. The recordSets key is
 * read as a CBOR array, and deserializeRoute53ResourceRecordSetDocument decodes each element on
 * the same deserializer. Unknown keys are skipped, and the builder is finished with correctErrors
 * before build.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.Route53HealthCheckConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.Route53ResourceRecordSet
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeRoute53HealthCheckConfigurationDocument(deserializer: CborDeserializer): Route53HealthCheckConfiguration {
    val builder = Route53HealthCheckConfiguration.Builder()
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val HOSTEDZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("hostedZoneId"))
    val RECORDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("recordName"))
    val RECORDSETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("recordSets"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Route53HealthCheckConfiguration"))
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(HOSTEDZONEID_DESCRIPTOR)
        field(RECORDNAME_DESCRIPTOR)
        field(RECORDSETS_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CROSSACCOUNTROLE_DESCRIPTOR.index -> builder.crossAccountRole = deserializeString()
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                HOSTEDZONEID_DESCRIPTOR.index -> builder.hostedZoneId = deserializeString()
                RECORDNAME_DESCRIPTOR.index -> builder.recordName = deserializeString()
                // A fresh list is built each time the recordSets key is seen. An empty array gives
                // an empty list rather than leaving the property untouched, and if the key
                // appeared twice, the later list would replace the earlier one.
                RECORDSETS_DESCRIPTOR.index -> builder.recordSets = deserializer.deserializeList(RECORDSETS_DESCRIPTOR) {
                    val col0 = mutableListOf<Route53ResourceRecordSet>()
                    while (hasNextElement()) {
                        // Null elements are rejected. For an array holding a record set followed
                        // by null, the first element is added, then the second throws
                        // DeserializationException, and the whole configuration is lost.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'recordSets'.")
                        val el0 = deserializeRoute53ResourceRecordSetDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // If the timeoutMinutes key is absent, this function never assigns
                // builder.timeoutMinutes.
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                // A null index marks the end of the map and is the only exit from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
