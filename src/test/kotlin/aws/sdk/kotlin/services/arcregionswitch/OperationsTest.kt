/*
 * Runs the client's operations end to end against one service started by StandInService, with a
 * single ArcRegionSwitchClient pointed at its URL. The PER_CLASS lifecycle lets the non-static
 * @BeforeAll and @AfterAll methods set up and tear down that shared pair. The helpers build the
 * fixture most tests start from: createPlan makes a plan whose first workflow holds an approval
 * step and a Route 53 health check step, start activates it toward us-west-2, and execution reads
 * the execution back. All tests share one service, so each test creates its own plan and checks
 * only what it made or what it can find in an unpaged read. Paginator collectors are checked by
 * feeding them pages through flowOf instead of letting the client page.
 */
package aws.sdk.kotlin.services.arcregionswitch

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.arcregionswitch.model.Approval
import aws.sdk.kotlin.services.arcregionswitch.model.ApprovePlanExecutionStepRequest
import aws.sdk.kotlin.services.arcregionswitch.model.CancelPlanExecutionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.CreatePlanRequest
import aws.sdk.kotlin.services.arcregionswitch.model.DeletePlanRequest
import aws.sdk.kotlin.services.arcregionswitch.model.EvaluationStatus
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionAction
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionApprovalConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionBlockConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionBlockType
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionEventType
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionMode
import aws.sdk.kotlin.services.arcregionswitch.model.ExecutionState
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanEvaluationStatusRequest
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionResponse
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanInRegionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanRequest
import aws.sdk.kotlin.services.arcregionswitch.model.IllegalStateException
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionEventsRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlanExecutionsRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlansInRegionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlansRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListRoute53HealthChecksInRegionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListRoute53HealthChecksRequest
import aws.sdk.kotlin.services.arcregionswitch.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.arcregionswitch.model.Plan
import aws.sdk.kotlin.services.arcregionswitch.model.RecoveryApproach
import aws.sdk.kotlin.services.arcregionswitch.model.ResourceNotFoundException
import aws.sdk.kotlin.services.arcregionswitch.model.ResourceWarningStatus
import aws.sdk.kotlin.services.arcregionswitch.model.Route53HealthCheckConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.Route53HealthCheckStatus
import aws.sdk.kotlin.services.arcregionswitch.model.Route53ResourceRecordSet
import aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.StartPlanExecutionResponse
import aws.sdk.kotlin.services.arcregionswitch.model.Step
import aws.sdk.kotlin.services.arcregionswitch.model.StepStatus
import aws.sdk.kotlin.services.arcregionswitch.model.TagResourceRequest
import aws.sdk.kotlin.services.arcregionswitch.model.UntagResourceRequest
import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionAction
import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionRequest
import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepAction
import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanExecutionStepRequest
import aws.sdk.kotlin.services.arcregionswitch.model.UpdatePlanRequest
import aws.sdk.kotlin.services.arcregionswitch.model.Workflow
import aws.sdk.kotlin.services.arcregionswitch.model.WorkflowTargetAction
import aws.sdk.kotlin.services.arcregionswitch.paginators.PlansCollector
import aws.sdk.kotlin.services.arcregionswitch.paginators.PlansInRegionCollector
import aws.sdk.kotlin.services.arcregionswitch.paginators.StepStatesCollector
import aws.sdk.kotlin.services.arcregionswitch.paginators.WarningsCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import standin.StandInService
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

/** Each operation of the client, called through `ArcRegionSwitchClient { ... }` against the stand-in service. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class OperationsTest {
    private lateinit var service: StandInService
    /**
     * One client serves every test, and stopService closes it before the service.
     */
    private lateinit var client: ArcRegionSwitchClient

    @BeforeAll
    fun startService() {
        service = StandInService.start()
        client = ArcRegionSwitchClient {
            // The region is used to sign requests, while endpointUrl below decides where the
            // requests go.
            region = "us-east-1"
            // endpointUrl overrides the regional endpoint, so every call reaches the local
            // service.
            endpointUrl = service.url
            // Static credentials let requests be signed without reading anything from the
            // environment.
            credentialsProvider = StaticCredentialsProvider { accessKeyId = "AKID"; secretAccessKey = "SECRET" }
        }
    }

    @AfterAll
    fun stopService() {
        // Closing the client also closes the HTTP engine that the client created for itself.
        client.close()
        service.close()
    }

    /** A plan with an approval step and a health check step to activate, and two workflows without steps. */
    private suspend fun createPlan(name: String, tags: Map<String, String>? = null): Plan = client.createPlan(
        CreatePlanRequest {
            // The name is the only member that varies between calls. Each test tells its plan
            // apart by its own name and the returned ARN.
            this.name = name
            description = "plan $name"
            executionRole = "arn:aws:iam::123456789012:role/runner"
            recoveryApproach = RecoveryApproach.ActivePassive
            // The order of the regions is kept, and createPlanReturnsThePlanItWasSent compares
            // this exact list.
            regions = listOf("us-east-1", "us-west-2")
            // With us-east-1 as primary, start activates us-west-2, so
            // startPlanExecutionNamesTheRegionsItSwitches expects us-east-1 as the deactivate
            // region.
            primaryRegion = "us-east-1"
            // With the default null, no tags are sent. The tag tests pass a map here.
            this.tags = tags
            // There is one Activate workflow with steps and one Deactivate workflow per region.
            // The evaluation status test expects one Deactivate warning for each of these, named
            // by its region.
            workflows = listOf(
                Workflow {
                    // This workflow has no workflowTargetRegion, so the plan's workflows report
                    // null, us-east-1 and us-west-2, in that order.
                    workflowTargetAction = WorkflowTargetAction.Activate
                    steps = listOf(
                        Step {
                            // Later tests look steps up by name: approve for the approval and
                            // event tests, and health for the skip test.
                            this.name = "approve"
                            executionBlockType = ExecutionBlockType.ManualApproval
                            // The timeoutMinutes of 30 set here is read back in
                            // createPlanReturnsThePlanItWasSent.
                            executionBlockConfiguration = ExecutionBlockConfiguration.ExecutionApprovalConfig(
                                ExecutionApprovalConfiguration { approvalRole = "arn:aws:iam::123456789012:role/approver"; timeoutMinutes = 30 },
                            )
                        },
                        Step {
                            // This is the second step, which getPlanReadsTheStoredPlan reads at
                            // index 1.
                            this.name = "health"
                            executionBlockType = ExecutionBlockType.Route53HealthCheck
                            executionBlockConfiguration = ExecutionBlockConfiguration.Route53HealthCheckConfig(
                                Route53HealthCheckConfiguration {
                                    // Z123 comes back as the hosted zone of each listed health
                                    // check.
                                    hostedZoneId = "Z123"
                                    recordName = "app.example.com"
                                    // There is one record set per plan region, with the identifier
                                    // "id-" plus the region, for example id-us-west-2. The health
                                    // check lists return one check per record set, in this order.
                                    recordSets = listOf("us-east-1", "us-west-2").map { Route53ResourceRecordSet { region = it; recordSetIdentifier = "id-$it" } }
                                },
                            )
                        },
                    )
                },
                Workflow { workflowTargetAction = WorkflowTargetAction.Deactivate; workflowTargetRegion = "us-east-1" },
                Workflow { workflowTargetAction = WorkflowTargetAction.Deactivate; workflowTargetRegion = "us-west-2" },
            )
        },
    ).plan!!

    /**
     * Starts an ungraceful activation toward us-west-2. A null comment leaves the request's
     * comment unset. Tests that pass a comment read it back from the execution or from its first
     * event.
     */
    private suspend fun start(plan: Plan, comment: String? = null): StartPlanExecutionResponse = client.startPlanExecution(
        StartPlanExecutionRequest {
            planArn = plan.arn
            targetRegion = "us-west-2"
            action = ExecutionAction.Activate
            // Ungraceful is checked as the execution's mode in the getPlanExecution test.
            mode = ExecutionMode.Ungraceful
            this.comment = comment
        },
    )

    /**
     * Sends no maxResults or nextToken, so this is one unpaged read, used after an update to check
     * the resulting state.
     */
    private suspend fun execution(plan: Plan, started: StartPlanExecutionResponse): GetPlanExecutionResponse =
        client.getPlanExecution(GetPlanExecutionRequest { planArn = plan.arn; executionId = started.executionId })

    /**
     * single throws unless exactly one step state has that name, and !! throws when stepStates is
     * null. The fixture's step names are distinct.
     */
    private fun GetPlanExecutionResponse.status(step: String): StepStatus? = stepStates!!.single { it.name == step }.status

    @Test
    fun createPlanReturnsThePlanItWasSent() = runBlocking {
        val plan = createPlan("create")
        assertEquals("create", plan.name)
        // owner is not part of the request, so this value comes from the service.
        assertEquals("123456789012", plan.owner)
        assertEquals(RecoveryApproach.ActivePassive, plan.recoveryApproach)
        assertEquals(listOf("us-east-1", "us-west-2"), plan.regions)
        // A new plan starts at version 1, and updatePlan raises it to 2.
        assertEquals("1", plan.version)
        // assertIs both checks the union variant and returns it typed, so that value can be read.
        val approval = assertIs<ExecutionBlockConfiguration.ExecutionApprovalConfig>(plan.workflows[0].steps!![0].executionBlockConfiguration)
        assertEquals(30, approval.value.timeoutMinutes)
        // Target regions follow the order of the workflows, and the first workflow sent none.
        assertEquals(listOf(null, "us-east-1", "us-west-2"), plan.workflows.map { it.workflowTargetRegion })
    }

    @Test
    fun getPlanReadsTheStoredPlan() = runBlocking {
        val created = createPlan("get")
        val plan = client.getPlan(GetPlanRequest { arn = created.arn }).plan!!
        assertEquals(created.arn, plan.arn)
        assertEquals("plan get", plan.description)
        assertEquals("us-east-1", plan.primaryRegion)
        // updatedAt is not in the request, so its presence shows that the service fills it in.
        assertNotNull(plan.updatedAt)
        // Index 1 of the first workflow is the health step.
        val step = plan.workflows[0].steps!![1]
        assertEquals(ExecutionBlockType.Route53HealthCheck, step.executionBlockType)
        val health = assertIs<ExecutionBlockConfiguration.Route53HealthCheckConfig>(step.executionBlockConfiguration).value
        assertEquals("app.example.com", health.recordName)
        // Record set identifiers come back in the order they were sent.
        assertEquals(listOf("id-us-east-1", "id-us-west-2"), health.recordSets!!.map { it.recordSetIdentifier })
    }

    @Test
    fun getPlanInRegionReadsTheStoredPlan() = runBlocking {
        val created = createPlan("get-in-region")
        val plan = client.getPlanInRegion(GetPlanInRegionRequest { arn = created.arn }).plan!!
        assertEquals(created.arn, plan.arn)
        // getPlanInRegion keeps the steps in the order they were sent.
        assertEquals(listOf("approve", "health"), plan.workflows[0].steps!!.map { it.name })
    }

    @Test
    fun listPlansPagesAndPlansCollectorCollectsThePages() = runBlocking {
        // Creating two plans here ensures at least two exist, even if this test runs first.
        createPlan("list-1")
        createPlan("list-2")
        // maxResults 1 makes the first page hold one plan and return a nextToken.
        val first = client.listPlans(ListPlansRequest { maxResults = 1 })
        // Passing that nextToken asks for the page that follows it.
        val second = client.listPlans(ListPlansRequest { maxResults = 1; nextToken = first.nextToken })
        assertEquals(1, first.plans!!.size)
        assertNotNull(first.nextToken)
        val items = mutableListOf<String>()
        // flowOf emits the two pages in order. PlansCollector passes each plan of each page to the
        // lambda, so items ends up holding the ARNs from both pages.
        flowOf(first, second).collect(PlansCollector(FlowCollector { items.add(it.arn) }))
        // Other tests add plans to the same service, so the expected order comes from one unpaged
        // list rather than from the names created here.
        val all = client.listPlans(ListPlansRequest {}).plans!!
        // The two one-plan pages must equal the first two entries of the full list.
        assertEquals(all.take(2).map { it.arn }, items)
        // Summaries carry recoveryApproach, and every plan that createPlan makes in this class is
        // ActivePassive.
        assertEquals(RecoveryApproach.ActivePassive, all[0].recoveryApproach)
    }

    @Test
    fun listPlansInRegionPagesAndPlansInRegionCollectorCollectsThePages() = runBlocking {
        createPlan("region-1")
        createPlan("region-2")
        // maxResults 1 gives a one-plan first page whose nextToken leads to the second page.
        val first = client.listPlansInRegion(ListPlansInRegionRequest { maxResults = 1 })
        val second = client.listPlansInRegion(ListPlansInRegionRequest { maxResults = 1; nextToken = first.nextToken })
        assertEquals(1, first.plans!!.size)
        val items = mutableListOf<String>()
        // PlansInRegionCollector emits each plan summary of each page, and here the names are
        // collected.
        flowOf(first, second).collect(PlansInRegionCollector(FlowCollector { items.add(it.name) }))
        // As in the ListPlans test, the pages are compared with the head of one unpaged list,
        // because other tests add plans too.
        assertEquals(client.listPlansInRegion(ListPlansInRegionRequest {}).plans!!.take(2).map { it.name }, items)
    }

    @Test
    fun updatePlanRaisesTheVersionAndKeepsWhatWasSent() = runBlocking {
        val created = createPlan("update")
        val plan = client.updatePlan(
            UpdatePlanRequest {
                arn = created.arn
                // The executionRole is sent again from the created plan, alongside the members
                // that change.
                executionRole = created.executionRole
                description = "changed"
                recoveryTimeObjectiveMinutes = 45
                // Only the first workflow is sent, and the result holds exactly one, so the update
                // replaces the workflow list instead of merging into it.
                workflows = created.workflows.take(1)
            },
        ).plan!!
        // The version goes from 1 to 2 after a single update.
        assertEquals("2", plan.version)
        assertEquals("changed", plan.description)
        assertEquals(45, plan.recoveryTimeObjectiveMinutes)
        assertEquals(1, plan.workflows.size)
    }

    @Test
    fun deletePlanRemovesThePlan() = runBlocking {
        val plan = createPlan("delete")
        client.deletePlan(DeletePlanRequest { arn = plan.arn })
        // none holds only if no plan in the unpaged list still has the deleted ARN.
        assertTrue(client.listPlans(ListPlansRequest {}).plans!!.none { it.arn == plan.arn })
    }

    @Test
    fun startPlanExecutionNamesTheRegionsItSwitches() = runBlocking {
        val plan = createPlan("start")
        val started = start(plan)
        assertNotNull(started.executionId)
        // started.plan holds the ARN of the plan that was started.
        assertEquals(plan.arn, started.plan)
        // A plan that was never updated runs at version 1.
        assertEquals("1", started.planVersion)
        assertEquals("us-west-2", started.activateRegion)
        assertEquals("us-east-1", started.deactivateRegion)
    }

    @Test
    fun getPlanExecutionPagesStepStatesAndStepStatesCollectorCollectsThem() = runBlocking {
        val plan = createPlan("get-execution")
        // The comment "go" comes back as the execution's comment.
        val started = start(plan, "go")
        // maxResults 1 limits the first page to one of the plan's two step states.
        val first = client.getPlanExecution(GetPlanExecutionRequest { planArn = plan.arn; executionId = started.executionId; maxResults = 1 })
        assertEquals(started.executionId, first.executionId)
        assertEquals(plan.arn, first.planArn)
        // Right after start, the execution is in progress and its first step has not started.
        assertEquals(ExecutionState.InProgress, first.executionState)
        assertEquals(ExecutionAction.Activate, first.executionAction)
        assertEquals(ExecutionMode.Ungraceful, first.mode)
        assertEquals("us-west-2", first.executionRegion)
        assertEquals("go", first.comment)
        assertEquals(plan.arn, first.plan?.arn)
        assertEquals(listOf(StepStatus.NotStarted), first.stepStates!!.map { it.status })
        val second = client.getPlanExecution(
            GetPlanExecutionRequest { planArn = plan.arn; executionId = started.executionId; maxResults = 1; nextToken = first.nextToken },
        )
        // The second page holds the last step, so no further token is returned.
        assertNull(second.nextToken)
        val steps = mutableListOf<String>()
        // StepStatesCollector emits each step state of each page, and every state is expected to
        // carry a name.
        flowOf(first, second).collect(StepStatesCollector(FlowCollector { steps.add(it.name!!) }))
        // The two pages together give the steps in plan order.
        assertEquals(listOf("approve", "health"), steps)
    }

    @Test
    fun listPlanExecutionsPagesAndFiltersByState() = runBlocking {
        val plan = createPlan("list-executions")
        val ended = start(plan)
        // The first execution is cancelled before the second one starts, so one listed execution
        // is ended and one is still running.
        client.cancelPlanExecution(CancelPlanExecutionRequest { planArn = plan.arn; executionId = ended.executionId })
        val running = start(plan)
        val first = client.listPlanExecutions(ListPlanExecutionsRequest { planArn = plan.arn; maxResults = 1 })
        val second = client.listPlanExecutions(ListPlanExecutionsRequest { planArn = plan.arn; maxResults = 1; nextToken = first.nextToken })
        // With one execution per page, the listing returns the executions in the order they were
        // started.
        assertEquals(listOf(ended.executionId, running.executionId), (first.items!! + second.items!!).map { it.executionId })
        assertNull(second.nextToken)
        // The state filter keeps only the cancelled execution.
        val canceled = client.listPlanExecutions(ListPlanExecutionsRequest { planArn = plan.arn; state = ExecutionState.Cancelled }).items!!
        assertEquals(listOf(ended.executionId), canceled.map { it.executionId })
        assertEquals(ExecutionState.Cancelled, canceled[0].executionState)
    }

    @Test
    fun listPlanExecutionEventsPagesTheEventsInOrder() = runBlocking {
        val plan = createPlan("events")
        // "begin" becomes the description of the ExecutionStarted event.
        val started = start(plan, "begin")
        // Approving the approve step records a StepSucceeded event after ExecutionStarted.
        client.approvePlanExecutionStep(
            ApprovePlanExecutionStepRequest { planArn = plan.arn; executionId = started.executionId; stepName = "approve"; approval = Approval.Approve },
        )
        val all = client.listPlanExecutionEvents(ListPlanExecutionEventsRequest { planArn = plan.arn; executionId = started.executionId }).items!!
        assertEquals(listOf(ExecutionEventType.ExecutionStarted, ExecutionEventType.StepSucceeded), all.map { it.type })
        assertEquals("begin", all[0].description)
        // Each event points to the event before it through previousEventId.
        assertEquals(all[0].eventId, all[1].previousEventId)
        assertNotNull(all[1].timestamp)
        val first = client.listPlanExecutionEvents(ListPlanExecutionEventsRequest { planArn = plan.arn; executionId = started.executionId; maxResults = 1 })
        val second = client.listPlanExecutionEvents(
            ListPlanExecutionEventsRequest { planArn = plan.arn; executionId = started.executionId; maxResults = 1; nextToken = first.nextToken },
        )
        // Paging one event at a time yields the same events, in the same order, as the unpaged
        // read.
        assertEquals(all.map { it.eventId }, (first.items!! + second.items!!).map { it.eventId })
        // The name filter keeps only the events that belong to the approve step.
        val named = client.listPlanExecutionEvents(ListPlanExecutionEventsRequest { planArn = plan.arn; executionId = started.executionId; name = "approve" })
        assertEquals(listOf("approve"), named.items!!.map { it.stepName })
    }

    @Test
    fun updatePlanExecutionPausesTheExecution() = runBlocking {
        val plan = createPlan("pause")
        val started = start(plan)
        client.updatePlanExecution(
            UpdatePlanExecutionRequest { planArn = plan.arn; executionId = started.executionId; action = UpdatePlanExecutionAction.Pause; comment = "hold" },
        )
        val execution = execution(plan, started)
        // Pausing moves the execution to PausedByOperator, and the comment sent with the update is
        // the one the execution then reports.
        assertEquals(ExecutionState.PausedByOperator, execution.executionState)
        assertEquals("hold", execution.comment)
    }

    @Test
    fun updatePlanExecutionStepSkipsTheStep() = runBlocking {
        val plan = createPlan("skip")
        val started = start(plan)
        client.updatePlanExecutionStep(
            UpdatePlanExecutionStepRequest {
                planArn = plan.arn; executionId = started.executionId; stepName = "health"; actionToTake = UpdatePlanExecutionStepAction.Skip
            },
        )
        val execution = execution(plan, started)
        assertEquals(StepStatus.Skipped, execution.status("health"))
        // Only the named step changes, so approve stays NotStarted.
        assertEquals(StepStatus.NotStarted, execution.status("approve"))
    }

    @Test
    fun approvePlanExecutionStepDeclineFailsTheStep() = runBlocking {
        val plan = createPlan("approve")
        val started = start(plan)
        client.approvePlanExecutionStep(
            ApprovePlanExecutionStepRequest { planArn = plan.arn; executionId = started.executionId; stepName = "approve"; approval = Approval.Decline },
        )
        // Declining the approval marks the approve step Failed.
        assertEquals(StepStatus.Failed, execution(plan, started).status("approve"))
    }

    @Test
    fun cancelPlanExecutionEndsTheExecution() = runBlocking {
        val plan = createPlan("cancel")
        val started = start(plan)
        client.cancelPlanExecution(CancelPlanExecutionRequest { planArn = plan.arn; executionId = started.executionId; comment = "stop" })
        val execution = execution(plan, started)
        assertEquals(ExecutionState.Cancelled, execution.executionState)
        // A cancelled execution reports an endTime.
        assertNotNull(execution.endTime)
        assertEquals("stop", execution.comment)
    }

    @Test
    fun getPlanEvaluationStatusPagesWarningsAndWarningsCollectorCollectsThem() = runBlocking {
        val plan = createPlan("evaluate")
        // maxResults 1 pages the warnings of the evaluation status.
        val first = client.getPlanEvaluationStatus(GetPlanEvaluationStatusRequest { planArn = plan.arn; maxResults = 1 })
        assertEquals(plan.arn, first.planArn)
        // The fixture plan evaluates to ActionRequired and has warnings.
        assertEquals(EvaluationStatus.ActionRequired, first.evaluationState)
        // lastEvaluatedVersion matches the plan's version, 1.
        assertEquals("1", first.lastEvaluatedVersion)
        assertEquals("us-east-1", first.region)
        assertNotNull(first.lastEvaluationTime)
        // single asserts that the first page holds exactly one warning.
        val warning = first.warnings!!.single()
        assertEquals(ResourceWarningStatus.Active, warning.warningStatus)
        // The warnings in this fixture come from the Deactivate workflows.
        assertEquals(ExecutionAction.Deactivate, warning.workflow?.action)
        val second = client.getPlanEvaluationStatus(GetPlanEvaluationStatusRequest { planArn = plan.arn; maxResults = 1; nextToken = first.nextToken })
        val names = mutableListOf<String>()
        // WarningsCollector emits each warning of each page, and the collected names come from
        // each warning's workflow.
        flowOf(first, second).collect(WarningsCollector(FlowCollector { names.add(it.workflow!!.name!!) }))
        // There is one warning per Deactivate workflow, in workflow order.
        assertEquals(listOf("us-east-1", "us-west-2"), names)
    }

    @Test
    fun listRoute53HealthChecksPagesAndFilters() = runBlocking {
        val plan = createPlan("health")
        val first = client.listRoute53HealthChecks(ListRoute53HealthChecksRequest { arn = plan.arn; maxResults = 1 })
        // Each page holds one health check, and the token from the first page leads to the second.
        val second = client.listRoute53HealthChecks(ListRoute53HealthChecksRequest { arn = plan.arn; maxResults = 1; nextToken = first.nextToken })
        val checks = first.healthChecks!! + second.healthChecks!!
        // There is one check per record set, in record set order.
        assertEquals(listOf("us-east-1", "us-west-2"), checks.map { it.region })
        // Check ids are "health-" plus the region.
        assertEquals("health-us-east-1", checks[0].healthCheckId)
        assertEquals("Z123", checks[0].hostedZoneId)
        assertEquals(Route53HealthCheckStatus.Healthy, checks[0].status)
        // No check matches a hosted zone the plan does not use. orEmpty covers a null list as well
        // as an empty one.
        val none = client.listRoute53HealthChecks(ListRoute53HealthChecksRequest { arn = plan.arn; hostedZoneId = "Z999" })
        assertEquals(0, none.healthChecks.orEmpty().size)
    }

    @Test
    fun listRoute53HealthChecksInRegionFiltersByRecordName() = runBlocking {
        val plan = createPlan("health-in-region")
        // Filters by the plan's record name and asks for one check per page.
        val checks = client.listRoute53HealthChecksInRegion(
            ListRoute53HealthChecksInRegionRequest { arn = plan.arn; recordName = "app.example.com"; maxResults = 1 },
        )
        assertEquals(listOf("app.example.com"), checks.healthChecks!!.map { it.recordName })
        // Both record sets share the record name, so one check per page still leaves a token.
        assertNotNull(checks.nextToken)
        // A record name the plan does not use matches nothing.
        val none = client.listRoute53HealthChecksInRegion(ListRoute53HealthChecksInRegionRequest { arn = plan.arn; recordName = "other.example.com" })
        assertEquals(0, none.healthChecks.orEmpty().size)
    }

    @Test
    fun listTagsForResourceReadsTheTagsGivenAtCreation() = runBlocking {
        val plan = createPlan("tags", mapOf("team" to "ops", "tier" to "1"))
        // The tags given at creation come back unchanged as resourceTags.
        assertEquals(mapOf("team" to "ops", "tier" to "1"), client.listTagsForResource(ListTagsForResourceRequest { arn = plan.arn }).resourceTags)
    }

    @Test
    fun tagResourceAddsAndUntagResourceRemovesTags() = runBlocking {
        val plan = createPlan("tagging", mapOf("team" to "ops"))
        // tagResource adds cost next to the existing team tag instead of replacing the tag map.
        client.tagResource(TagResourceRequest { arn = plan.arn; tags = mapOf("cost" to "42") })
        assertEquals(mapOf("team" to "ops", "cost" to "42"), client.listTagsForResource(ListTagsForResourceRequest { arn = plan.arn }).resourceTags)
        // Untagging removes only the keys listed, which here is team.
        client.untagResource(UntagResourceRequest { arn = plan.arn; resourceTagKeys = listOf("team") })
        assertEquals(mapOf("cost" to "42"), client.listTagsForResource(ListTagsForResourceRequest { arn = plan.arn }).resourceTags)
    }

    @Test
    fun serviceErrorsComeBackAsTheirModeledExceptions() = runBlocking {
        val missing = assertFailsWith<ResourceNotFoundException> {
            // An ARN that no plan has gives ResourceNotFoundException. Its errorCode holds the
            // modeled name, and its message names the ARN.
            client.getPlan(GetPlanRequest { arn = "arn:aws:arc-region-switch::123456789012:plan/none:0" })
        }
        assertEquals("ResourceNotFoundException", missing.sdkErrorMetadata.errorCode)
        assertTrue(missing.message!!.contains("plan/none:0"))
        val plan = createPlan("busy")
        // start leaves an execution running, and deleting a plan that has a running execution
        // fails.
        start(plan)
        // IllegalStateException here is the model exception imported from the service's model
        // package, which shadows Kotlin's own class of that name.
        val busy = assertFailsWith<IllegalStateException> { client.deletePlan(DeletePlanRequest { arn = plan.arn }) }
        assertEquals("IllegalStateException", busy.sdkErrorMetadata.errorCode)
    }
}
