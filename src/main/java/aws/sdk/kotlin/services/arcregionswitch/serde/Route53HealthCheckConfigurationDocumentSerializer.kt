/*
 * Encodes a Route53HealthCheckConfiguration as a CBOR struct: field descriptors name each key, the
 * object descriptor groups them, and serializeStruct writes the values. Each nested record set is
 * written by handing it to serializeRoute53ResourceRecordSetDocument through asSdkSerializable, so
 * list items follow that function's layout.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.Route53HealthCheckConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeRoute53HealthCheckConfigurationDocument(serializer: Serializer, input: Route53HealthCheckConfiguration) {
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val HOSTEDZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("hostedZoneId"))
    val RECORDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("recordName"))
    val RECORDSETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("recordSets"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    // The descriptors are rebuilt on every call. The trait gives the struct its CBOR name, and all
    // six field descriptors are registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Route53HealthCheckConfiguration"))
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(HOSTEDZONEID_DESCRIPTOR)
        field(RECORDNAME_DESCRIPTOR)
        field(RECORDSETS_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are written in this block's order rather than the registration order above, so
        // timeoutMinutes comes first. It, hostedZoneId and recordName are passed without any null
        // check.
        field(TIMEOUTMINUTES_DESCRIPTOR, input.timeoutMinutes)
        // Optional strings are left out entirely when null rather than written as a null value.
        input.crossAccountRole?.let { field(CROSSACCOUNTROLE_DESCRIPTOR, it) }
        input.externalId?.let { field(EXTERNALID_DESCRIPTOR, it) }
        field(HOSTEDZONEID_DESCRIPTOR, input.hostedZoneId)
        field(RECORDNAME_DESCRIPTOR, input.recordName)
        // A null list is skipped, but an empty non-null list still emits the recordSets key with
        // zero elements.
        if (input.recordSets != null) {
            listField(RECORDSETS_DESCRIPTOR) {
                for (el0 in input.recordSets) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeRoute53ResourceRecordSetDocument))
                }
            }
        }
    }
}
