/*
 * Converts wire strings to the kind of block a step runs, using seventeen objects and an
 * SdkUnknown fallback. fromValue matches exact, case-sensitive strings, and several wire strings
 * differ in case from their object names. For example, "EC2AutoScaling" yields Ec2AutoScaling and
 * "ECSServiceScaling" yields EcsServiceScaling, while "Ec2AutoScaling" becomes
 * SdkUnknown("Ec2AutoScaling"). For each known object x, fromValue(x.value) returns x.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

/** The kind of block that a step runs. */
public sealed class ExecutionBlockType {
    public abstract val value: kotlin.String

    /**
     * The wire string uses uppercase ARC, unlike the object name.
     */
    public object ArcRegionSwitchPlan : ExecutionBlockType() {
        override val value: kotlin.String = "ARCRegionSwitchPlan"
    }

    public object ArcRoutingControl : ExecutionBlockType() {
        override val value: kotlin.String = "ARCRoutingControl"
    }

    public object AuroraGlobalDatabase : ExecutionBlockType() {
        override val value: kotlin.String = "AuroraGlobalDatabase"
    }

    public object AuroraProvisionedScaling : ExecutionBlockType() {
        override val value: kotlin.String = "AuroraProvisionedScaling"
    }

    public object AuroraServerlessScaling : ExecutionBlockType() {
        override val value: kotlin.String = "AuroraServerlessScaling"
    }

    public object CustomActionLambda : ExecutionBlockType() {
        override val value: kotlin.String = "CustomActionLambda"
    }

    /**
     * This wire string keeps mixed case, unlike the uppercase EC2, ECS and EKS strings below.
     */
    public object DocumentDb : ExecutionBlockType() {
        override val value: kotlin.String = "DocumentDb"
    }

    public object Ec2AutoScaling : ExecutionBlockType() {
        override val value: kotlin.String = "EC2AutoScaling"
    }

    public object EcsServiceScaling : ExecutionBlockType() {
        override val value: kotlin.String = "ECSServiceScaling"
    }

    public object EksResourceScaling : ExecutionBlockType() {
        override val value: kotlin.String = "EKSResourceScaling"
    }

    public object LambdaEventSourceMapping : ExecutionBlockType() {
        override val value: kotlin.String = "LambdaEventSourceMapping"
    }

    public object ManualApproval : ExecutionBlockType() {
        override val value: kotlin.String = "ManualApproval"
    }

    public object NeptuneGlobalDatabase : ExecutionBlockType() {
        override val value: kotlin.String = "NeptuneGlobalDatabase"
    }

    public object Parallel : ExecutionBlockType() {
        override val value: kotlin.String = "Parallel"
    }

    public object RdsCreateCrossRegionReplica : ExecutionBlockType() {
        override val value: kotlin.String = "RdsCreateCrossRegionReplica"
    }

    public object RdsPromoteReadReplica : ExecutionBlockType() {
        override val value: kotlin.String = "RdsPromoteReadReplica"
    }

    public object Route53HealthCheck : ExecutionBlockType() {
        override val value: kotlin.String = "Route53HealthCheck"
    }

    /**
     * Holds any string that fromValue does not recognize, so parsing still succeeds and the text
     * stays available in value. As a data class, two instances holding the same string are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ExecutionBlockType()

    public companion object {
        /**
         * Each branch must match its object's value and appear in the values list. A string
         * missing from this when is returned as SdkUnknown even if a matching object exists.
         */
        public fun fromValue(value: kotlin.String): ExecutionBlockType = when (value) {
            "ARCRegionSwitchPlan" -> ArcRegionSwitchPlan
            "ARCRoutingControl" -> ArcRoutingControl
            "AuroraGlobalDatabase" -> AuroraGlobalDatabase
            "AuroraProvisionedScaling" -> AuroraProvisionedScaling
            "AuroraServerlessScaling" -> AuroraServerlessScaling
            "CustomActionLambda" -> CustomActionLambda
            "DocumentDb" -> DocumentDb
            "EC2AutoScaling" -> Ec2AutoScaling
            "ECSServiceScaling" -> EcsServiceScaling
            "EKSResourceScaling" -> EksResourceScaling
            "LambdaEventSourceMapping" -> LambdaEventSourceMapping
            "ManualApproval" -> ManualApproval
            "NeptuneGlobalDatabase" -> NeptuneGlobalDatabase
            "Parallel" -> Parallel
            "RdsCreateCrossRegionReplica" -> RdsCreateCrossRegionReplica
            "RdsPromoteReadReplica" -> RdsPromoteReadReplica
            "Route53HealthCheck" -> Route53HealthCheck
            else -> SdkUnknown(value)
        }

        /**
         * Returns the same cached list on every call.
         */
        public fun values(): List<ExecutionBlockType> = values

        /**
         * Created lazily on the first call to values(). It lists the seventeen known objects in
         * the same order as the branches of fromValue and excludes SdkUnknown.
         */
        private val values: List<ExecutionBlockType> by lazy {
            listOf(
                ArcRegionSwitchPlan,
                ArcRoutingControl,
                AuroraGlobalDatabase,
                AuroraProvisionedScaling,
                AuroraServerlessScaling,
                CustomActionLambda,
                DocumentDb,
                Ec2AutoScaling,
                EcsServiceScaling,
                EksResourceScaling,
                LambdaEventSourceMapping,
                ManualApproval,
                NeptuneGlobalDatabase,
                Parallel,
                RdsCreateCrossRegionReplica,
                RdsPromoteReadReplica,
                Route53HealthCheck,
            )
        }
    }
}
