/*
 * Runs one pass over the region switch client against a service URL given as the first argument.
 * It builds a client with a fixed region and static credentials, creates a plan with one activate
 * workflow holding a single manual approval step, reads the plan back and lists plans. It then
 * starts and inspects an execution, tags the plan, cancels the execution and deletes the plan.
 * Each call after the first uses an identifier from an earlier response, chiefly the created
 * plan's arn and the started execution's id, so the steps must keep this order. The use block
 * closes the client when the block ends, also on an exception.
 */
package example

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.arcregionswitch.ArcRegionSwitchClient
import aws.sdk.kotlin.services.arcregionswitch.model.CancelPlanExecutionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.CreatePlanRequest
import aws.sdk.kotlin.services.arcregionswitch.model.DeletePlanRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionAction
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionApprovalConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionBlockConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionBlockType
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionMode
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlansRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.arcregionswitch.model.RecoveryApproach
import aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.Step
import aws.sdk.kotlin.services.arcregionswitch.model.TagResourceRequest
import aws.sdk.kotlin.services.arcregionswitch.model.Workflow
import aws.sdk.kotlin.services.arcregionswitch.model.WorkflowTargetAction
import kotlinx.coroutines.runBlocking

/** Creates a plan on the service at args[0], runs it, tags it and deletes it, printing each answer. */
fun main(args: Array<String>) = runBlocking {
    // With no argument, requireNotNull throws IllegalArgumentException with the usage text before
    // any client is built.
    val url = requireNotNull(args.firstOrNull()) { "usage: Example <service url>" }
    ArcRegionSwitchClient {
        region = "us-east-1"
        // Because endpointUrl is set, EndpointResolverAdapter returns it unchanged, so every
        // request goes to the URL from the command line and the region above does not choose the
        // host.
        endpointUrl = url
        // Static credentials here replace the EnvironmentCredentialsProvider that Config would
        // fall back to when none is given.
        credentialsProvider = StaticCredentialsProvider {
            accessKeyId = "AKIDEXAMPLE"
            secretAccessKey = "example-secret"
        }
    }.use { client ->
        val created = client.createPlan(
            CreatePlanRequest {
                name = "example-plan"
                executionRole = "arn:aws:iam::123456789012:role/example"
                recoveryApproach = RecoveryApproach.ActivePassive
                // The plan lists two regions with the first as primary; the execution started
                // below targets the second.
                regions = listOf("us-east-1", "us-west-2")
                primaryRegion = "us-east-1"
                workflows = listOf(
                    Workflow {
                        workflowTargetAction = WorkflowTargetAction.Activate
                        // One workflow with one step, so the read-back below prints a single step
                        // name.
                        steps = listOf(
                            Step {
                                name = "approve"
                                executionBlockType = ExecutionBlockType.ManualApproval
                                // The step's block type and its configuration variant are set
                                // together: ManualApproval here, with the approval configuration
                                // holding a role arn.
                                executionBlockConfiguration = ExecutionBlockConfiguration.ExecutionApprovalConfig(
                                    ExecutionApprovalConfiguration { approvalRole = "arn:aws:iam::123456789012:role/approver" },
                                )
                            },
                        )
                    },
                )
            },
        ).plan!!
        // The !! above throws NullPointerException if the response has no plan; past it,
        // created.arn is the key for every later call.
        println("created plan: ${created.arn} (version ${created.version})")

        val plan = client.getPlan(GetPlanRequest { arn = created.arn }).plan!!
        // Flattens all workflows' steps, treating a null step list as empty; for the plan created
        // above this prints [approve].
        println("read back: ${plan.name}, regions ${plan.regions}, steps ${plan.workflows.flatMap { it.steps.orEmpty() }.map { it.name }}")

        // A null plans list becomes empty, so the print shows [] rather than null.
        val plans = client.listPlans(ListPlansRequest {}).plans.orEmpty()
        println("listed plans: ${plans.map { it.name }}")

        val started = client.startPlanExecution(
            StartPlanExecutionRequest {
                planArn = created.arn
                targetRegion = "us-west-2"
                // Activate matches the target action of the plan's only workflow.
                action = ExecutionAction.Activate
                mode = ExecutionMode.Graceful
            },
        )
        // The executionId comes from the start response and is reused for the cancel below.
        val execution = client.getPlanExecution(GetPlanExecutionRequest { planArn = created.arn; executionId = started.executionId })
        // stepStates is nullable, so with no step states the print shows null; each entry renders
        // as name=status, with a missing status shown as null.
        println("execution ${execution.executionId}: ${execution.executionState.value}, steps ${execution.stepStates?.map { "${it.name}=${it.status?.value}" }}")

        client.tagResource(TagResourceRequest { arn = created.arn; tags = mapOf("team" to "example") })
        // Reads the tags back right after tagResource and prints the response's resourceTags map
        // as Kotlin formats it.
        println("tags: ${client.listTagsForResource(ListTagsForResourceRequest { arn = created.arn }).resourceTags}")

        client.cancelPlanExecution(CancelPlanExecutionRequest { planArn = created.arn; executionId = started.executionId })
        client.deletePlan(DeletePlanRequest { arn = created.arn })
        // The final count comes from a fresh listPlans call made after deletePlan returns.
        println("deleted plan: ${created.arn}; plans left: ${client.listPlans(ListPlansRequest {}).plans.orEmpty().size}")
    }
}
