/*
 * Holds a step's configuration as one of seventeen wrapper classes or the SdkUnknown object. Each
 * wrapper carries exactly one configuration object in value. Because the class is sealed, a when
 * over it can be exhaustive, so adding a variant forces every such when to handle it. The wrappers
 * are plain classes, not data classes. Two wrappers around the same configuration are therefore
 * equal by == only if they are the same instance.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** The configuration of a step's execution block: exactly one of the variants below. */
public sealed class ExecutionBlockConfiguration {
    /**
     * A caller reaches value only after a type check or a when branch has narrowed to this
     * wrapper.
     */
    public class ArcRoutingControlConfig(public val value: ArcRoutingControlConfiguration) : ExecutionBlockConfiguration()

    public class AuroraProvisionedScalingConfig(public val value: AuroraProvisionedScalingConfiguration) : ExecutionBlockConfiguration()

    public class AuroraServerlessScalingConfig(public val value: AuroraServerlessScalingConfiguration) : ExecutionBlockConfiguration()

    public class CustomActionLambdaConfig(public val value: CustomActionLambdaConfiguration) : ExecutionBlockConfiguration()

    public class DocumentDbConfig(public val value: DocumentDbConfiguration) : ExecutionBlockConfiguration()

    public class Ec2AsgCapacityIncreaseConfig(public val value: Ec2AsgCapacityIncreaseConfiguration) : ExecutionBlockConfiguration()

    public class EcsCapacityIncreaseConfig(public val value: EcsCapacityIncreaseConfiguration) : ExecutionBlockConfiguration()

    public class EksResourceScalingConfig(public val value: EksResourceScalingConfiguration) : ExecutionBlockConfiguration()

    public class ExecutionApprovalConfig(public val value: ExecutionApprovalConfiguration) : ExecutionBlockConfiguration()

    /**
     * This wrapper's name differs from the AuroraGlobalDatabase entry in ExecutionBlockType. Code
     * that pairs the two types cannot derive one name from the other and must map them explicitly.
     */
    public class GlobalAuroraConfig(public val value: GlobalAuroraConfiguration) : ExecutionBlockConfiguration()

    public class LambdaEventSourceMappingConfig(public val value: LambdaEventSourceMappingConfiguration) : ExecutionBlockConfiguration()

    public class NeptuneGlobalDatabaseConfig(public val value: NeptuneGlobalDatabaseConfiguration) : ExecutionBlockConfiguration()

    public class ParallelConfig(public val value: ParallelExecutionBlockConfiguration) : ExecutionBlockConfiguration()

    public class RdsCreateCrossRegionReadReplicaConfig(public val value: RdsCreateCrossRegionReplicaConfiguration) : ExecutionBlockConfiguration()

    public class RdsPromoteReadReplicaConfig(public val value: RdsPromoteReadReplicaConfiguration) : ExecutionBlockConfiguration()

    public class RegionSwitchPlanConfig(public val value: RegionSwitchPlanConfiguration) : ExecutionBlockConfiguration()

    public class Route53HealthCheckConfig(public val value: Route53HealthCheckConfiguration) : ExecutionBlockConfiguration()

    /** A variant this client does not know. */
    public object SdkUnknown : ExecutionBlockConfiguration()
}
