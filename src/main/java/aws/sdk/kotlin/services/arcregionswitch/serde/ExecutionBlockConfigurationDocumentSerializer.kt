/*
 * Encodes the ExecutionBlockConfiguration union into a CBOR struct through the smithy Serializer
 * API. It first builds one field descriptor per union variant and an object descriptor that
 * registers all of them. It then opens a struct, writes the single field that matches the runtime
 * variant, and closes the struct. The encoding of each variant's payload is handed to that
 * variant's own document serializer, and the SdkUnknown variant is rejected with an exception.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionBlockConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName

/**
 * Writes into the serializer passed in rather than returning bytes, so the caller decides where
 * this struct sits, whether at top level or nested inside an enclosing field. The descriptors
 * below are local values, so they are rebuilt on every call. A SerializationException is thrown
 * when the input is SdkUnknown.
 */
fun serializeExecutionBlockConfigurationDocument(serializer: Serializer,input: ExecutionBlockConfiguration) {
    // Each descriptor uses SerialKind.Struct because every variant carries a nested structure
    // rather than a scalar. The CborSerialName string becomes the map key written for that
    // variant, so renaming it changes the wire format.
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
    // Registers all seventeen variant descriptors and names the struct
    // ExecutionBlockConfiguration. Registering a field here does not emit it: only the field calls
    // made inside the struct body produce output, so unset variants add nothing.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ExecutionBlockConfiguration"))
        // A descriptor added here must also appear in a branch of the when below, or that variant
        // can never be written.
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
    // apply runs the when with the struct serializer returned by beginStruct as receiver, so the
    // bare field calls write into this struct. endStruct runs after the chosen branch finishes. If
    // a branch throws, endStruct is not reached and the struct is left open.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Dispatches on the runtime variant and emits exactly one key. For example, a
        // DocumentDbConfig input produces a map with only the key documentDbConfig, and its value
        // is produced by serializeDocumentDbConfigurationDocument. A ParallelConfig input is
        // written under parallelConfig by serializeParallelExecutionBlockConfigurationDocument.
        // SdkUnknown carries no known member to encode, so it throws instead of writing an empty
        // struct.
        when (input) {
            is ExecutionBlockConfiguration.ArcRoutingControlConfig -> {field(ARCROUTINGCONTROLCONFIG_DESCRIPTOR, input.value,::serializeArcRoutingControlConfigurationDocument)}
            is ExecutionBlockConfiguration.AuroraProvisionedScalingConfig -> {field(AURORAPROVISIONEDSCALINGCONFIG_DESCRIPTOR, input.value,::serializeAuroraProvisionedScalingConfigurationDocument)}
            is ExecutionBlockConfiguration.AuroraServerlessScalingConfig -> {field(AURORASERVERLESSSCALINGCONFIG_DESCRIPTOR, input.value,::serializeAuroraServerlessScalingConfigurationDocument)}
            is ExecutionBlockConfiguration.CustomActionLambdaConfig -> {field(CUSTOMACTIONLAMBDACONFIG_DESCRIPTOR, input.value,::serializeCustomActionLambdaConfigurationDocument)}
            is ExecutionBlockConfiguration.DocumentDbConfig -> {field(DOCUMENTDBCONFIG_DESCRIPTOR, input.value,::serializeDocumentDbConfigurationDocument)}
            is ExecutionBlockConfiguration.Ec2AsgCapacityIncreaseConfig -> {field(EC2ASGCAPACITYINCREASECONFIG_DESCRIPTOR, input.value,::serializeEc2AsgCapacityIncreaseConfigurationDocument)}
            is ExecutionBlockConfiguration.EcsCapacityIncreaseConfig -> {field(ECSCAPACITYINCREASECONFIG_DESCRIPTOR, input.value,::serializeEcsCapacityIncreaseConfigurationDocument)}
            is ExecutionBlockConfiguration.EksResourceScalingConfig -> {field(EKSRESOURCESCALINGCONFIG_DESCRIPTOR, input.value,::serializeEksResourceScalingConfigurationDocument)}
            is ExecutionBlockConfiguration.ExecutionApprovalConfig -> {field(EXECUTIONAPPROVALCONFIG_DESCRIPTOR, input.value,::serializeExecutionApprovalConfigurationDocument)}
            is ExecutionBlockConfiguration.GlobalAuroraConfig -> {field(GLOBALAURORACONFIG_DESCRIPTOR, input.value,::serializeGlobalAuroraConfigurationDocument)}
            is ExecutionBlockConfiguration.LambdaEventSourceMappingConfig -> {field(LAMBDAEVENTSOURCEMAPPINGCONFIG_DESCRIPTOR, input.value,Serializer::serializeLambdaEventSourceMappingConfigurationDocument)}
            is ExecutionBlockConfiguration.NeptuneGlobalDatabaseConfig -> {field(NEPTUNEGLOBALDATABASECONFIG_DESCRIPTOR, input.value,::serializeNeptuneGlobalDatabaseConfigurationDocument)}
            is ExecutionBlockConfiguration.ParallelConfig -> {field(PARALLELCONFIG_DESCRIPTOR, input.value,::serializeParallelExecutionBlockConfigurationDocument)}
            is ExecutionBlockConfiguration.RdsCreateCrossRegionReadReplicaConfig -> {field(RDSCREATECROSSREGIONREADREPLICACONFIG_DESCRIPTOR, input.value,::serializeRdsCreateCrossRegionReplicaConfigurationDocument)}
            is ExecutionBlockConfiguration.RdsPromoteReadReplicaConfig -> {field(RDSPROMOTEREADREPLICACONFIG_DESCRIPTOR, input.value,::serializeRdsPromoteReadReplicaConfigurationDocument)}
            is ExecutionBlockConfiguration.RegionSwitchPlanConfig -> {field(REGIONSWITCHPLANCONFIG_DESCRIPTOR, input.value,::serializeRegionSwitchPlanConfigurationDocument)}
            is ExecutionBlockConfiguration.Route53HealthCheckConfig -> {field(ROUTE53HEALTHCHECKCONFIG_DESCRIPTOR, input.value,::serializeRoute53HealthCheckConfigurationDocument)}
            is ExecutionBlockConfiguration.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }.endStruct()
}
