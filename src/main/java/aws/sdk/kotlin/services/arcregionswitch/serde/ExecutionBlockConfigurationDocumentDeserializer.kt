/*
 * Reads one CBOR-encoded ExecutionBlockConfiguration union from a CborDeserializer. Each union
 * member is described by a field descriptor keyed by its CBOR name, and the descriptors are
 * gathered into one object descriptor. The struct is then walked field by field, and the matching
 * nested document deserializer is called to wrap its result in the corresponding union variant.
 * The deserializer is consumed in place, so each nested call must leave it positioned after the
 * member it read.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionBlockConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Builds the descriptors afresh on every call and returns the last member variant read, SdkUnknown
 * for an unrecognised key, or throws when the struct holds no members at all.
 */
internal fun deserializeExecutionBlockConfigurationDocument(deserializer: CborDeserializer): ExecutionBlockConfiguration {
    // Stays null until a member key is read; being null after the loop is the signal that the
    // input had no member.
    var value: ExecutionBlockConfiguration? = null
    // Each member is a nested struct, so every descriptor uses SerialKind.Struct, and its
    // CborSerialName must equal the wire key exactly or that member falls through to the unknown
    // branch.
    val ARCROUTINGCONTROLCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("arcRoutingControlConfig"))
    val AURORAPROVISIONEDSCALINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("auroraProvisionedScalingConfig"))
    val AURORASERVERLESSSCALINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("auroraServerlessScalingConfig"))
    val CUSTOMACTIONLAMBDACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("customActionLambdaConfig"))
    val DOCUMENTDBCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("documentDbConfig"))
    val EC2ASGCAPACITYINCREASECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ec2AsgCapacityIncreaseConfig"))
    val ECSCAPACITYINCREASECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ecsCapacityIncreaseConfig"))
    val EKSRESOURCESCALINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("eksResourceScalingConfig"))
    val EXECUTIONAPPROVALCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("executionApprovalConfig"))
    val GLOBALAURORACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("globalAuroraConfig"))
    val LAMBDAEVENTSOURCEMAPPINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("lambdaEventSourceMappingConfig"))
    val NEPTUNEGLOBALDATABASECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("neptuneGlobalDatabaseConfig"))
    val PARALLELCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("parallelConfig"))
    val RDSCREATECROSSREGIONREADREPLICACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("rdsCreateCrossRegionReadReplicaConfig"))
    val RDSPROMOTEREADREPLICACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("rdsPromoteReadReplicaConfig"))
    val REGIONSWITCHPLANCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("regionSwitchPlanConfig"))
    val ROUTE53HEALTHCHECKCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("route53HealthCheckConfig"))
    // Only fields registered here can be matched by findNextFieldIndex, so a new member needs a
    // descriptor, a field entry here and a branch in the when below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ExecutionBlockConfiguration"))
        field(ARCROUTINGCONTROLCONFIG_DESCRIPTOR)
        field(AURORAPROVISIONEDSCALINGCONFIG_DESCRIPTOR)
        field(AURORASERVERLESSSCALINGCONFIG_DESCRIPTOR)
        field(CUSTOMACTIONLAMBDACONFIG_DESCRIPTOR)
        field(DOCUMENTDBCONFIG_DESCRIPTOR)
        field(EC2ASGCAPACITYINCREASECONFIG_DESCRIPTOR)
        field(ECSCAPACITYINCREASECONFIG_DESCRIPTOR)
        field(EKSRESOURCESCALINGCONFIG_DESCRIPTOR)
        field(EXECUTIONAPPROVALCONFIG_DESCRIPTOR)
        field(GLOBALAURORACONFIG_DESCRIPTOR)
        field(LAMBDAEVENTSOURCEMAPPINGCONFIG_DESCRIPTOR)
        field(NEPTUNEGLOBALDATABASECONFIG_DESCRIPTOR)
        field(PARALLELCONFIG_DESCRIPTOR)
        field(RDSCREATECROSSREGIONREADREPLICACONFIG_DESCRIPTOR)
        field(RDSPROMOTEREADREPLICACONFIG_DESCRIPTOR)
        field(REGIONSWITCHPLANCONFIG_DESCRIPTOR)
        field(ROUTE53HEALTHCHECKCONFIG_DESCRIPTOR)
    }

    // The lambda runs with the struct iterator as receiver, which is where findNextFieldIndex and
    // skipValue come from.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) { 
        // Loops until the iterator reports no further fields; a union normally carries one member,
        // but the loop does not stop after the first.
        loop@while(true) {
            // The returned index is compared with each descriptor's index. For input
            // {"documentDbConfig": {...}}, the index matches DOCUMENTDBCONFIG_DESCRIPTOR, so value
            // becomes DocumentDbConfig. If two member keys are present, each branch overwrites
            // value and the later key wins.
            when(findNextFieldIndex()) {
                // The nested deserializer reads the member's struct from the same deserializer,
                // advancing it past that member before the next findNextFieldIndex call.
                ARCROUTINGCONTROLCONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.ArcRoutingControlConfig(deserializeArcRoutingControlConfigurationDocument(deserializer))
                AURORAPROVISIONEDSCALINGCONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.AuroraProvisionedScalingConfig(deserializeAuroraProvisionedScalingConfigurationDocument(deserializer))
                AURORASERVERLESSSCALINGCONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.AuroraServerlessScalingConfig(deserializeAuroraServerlessScalingConfigurationDocument(deserializer))
                CUSTOMACTIONLAMBDACONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.CustomActionLambdaConfig(deserializeCustomActionLambdaConfigurationDocument(deserializer))
                DOCUMENTDBCONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.DocumentDbConfig(deserializeDocumentDbConfigurationDocument(deserializer))
                EC2ASGCAPACITYINCREASECONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.Ec2AsgCapacityIncreaseConfig(deserializeEc2AsgCapacityIncreaseConfigurationDocument(deserializer))
                ECSCAPACITYINCREASECONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.EcsCapacityIncreaseConfig(deserializeEcsCapacityIncreaseConfigurationDocument(deserializer))
                EKSRESOURCESCALINGCONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.EksResourceScalingConfig(deserializeEksResourceScalingConfigurationDocument(deserializer))
                EXECUTIONAPPROVALCONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.ExecutionApprovalConfig(deserializeExecutionApprovalConfigurationDocument(deserializer))
                GLOBALAURORACONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.GlobalAuroraConfig(deserializeGlobalAuroraConfigurationDocument(deserializer))
                LAMBDAEVENTSOURCEMAPPINGCONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.LambdaEventSourceMappingConfig(deserializeLambdaEventSourceMappingConfigurationDocument(deserializer))
                NEPTUNEGLOBALDATABASECONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.NeptuneGlobalDatabaseConfig(deserializeNeptuneGlobalDatabaseConfigurationDocument(deserializer))
                // ParallelConfig is read by the ParallelExecutionBlockConfiguration document
                // deserializer, so its helper name differs from the variant name.
                PARALLELCONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.ParallelConfig(deserializeParallelExecutionBlockConfigurationDocument(deserializer))
                // The helper for this variant is named for
                // RdsCreateCrossRegionReplicaConfiguration and has no "ReadReplica" in its name,
                // so a search by variant name will not find it.
                RDSCREATECROSSREGIONREADREPLICACONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.RdsCreateCrossRegionReadReplicaConfig(deserializeRdsCreateCrossRegionReplicaConfigurationDocument(deserializer))
                RDSPROMOTEREADREPLICACONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.RdsPromoteReadReplicaConfig(deserializeRdsPromoteReadReplicaConfigurationDocument(deserializer))
                REGIONSWITCHPLANCONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.RegionSwitchPlanConfig(deserializeRegionSwitchPlanConfigurationDocument(deserializer))
                ROUTE53HEALTHCHECKCONFIG_DESCRIPTOR.index -> value = ExecutionBlockConfiguration.Route53HealthCheckConfig(deserializeRoute53HealthCheckConfigurationDocument(deserializer))
                // Null means the struct has no more fields. For an unrecognised key, the else
                // branch below sets value to SdkUnknown and calls skipValue so the stream moves
                // past that entry. An unknown key that comes after a known one therefore replaces
                // the known variant.
                null -> break@loop
                else -> value = ExecutionBlockConfiguration.SdkUnknown.also { skipValue() }
            }
        }
    }
    // An empty struct, or input with no field entries, leaves value null, and the call fails with
    // a DeserializationException rather than returning a union with no variant.
    return value ?:  throw DeserializationException("Deserialized union value unexpectedly null: ExecutionBlockConfiguration")
}
