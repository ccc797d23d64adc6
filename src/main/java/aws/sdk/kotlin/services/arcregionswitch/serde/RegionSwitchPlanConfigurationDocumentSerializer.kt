/*
 * Writes a RegionSwitchPlanConfiguration into a Serializer as a struct, using the same three field
 * names (arn, crossAccountRole and externalId) that the matching deserializer reads.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.RegionSwitchPlanConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRegionSwitchPlanConfigurationDocument(serializer: Serializer, input: RegionSwitchPlanConfiguration) {
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("arn"))
    val CROSSACCOUNTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("crossAccountRole"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("externalId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("RegionSwitchPlanConfiguration"))
        field(ARN_DESCRIPTOR)
        field(CROSSACCOUNTROLE_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        with(input) {
            // The two optional fields are written only when non-null, so an omitted value leaves
            // no key. arn is written last, on every call, without a null check.
            crossAccountRole?.let { field(CROSSACCOUNTROLE_DESCRIPTOR, it) }
            externalId?.let { field(EXTERNALID_DESCRIPTOR, it) }
            field(ARN_DESCRIPTOR, arn)
        }
    }
}
