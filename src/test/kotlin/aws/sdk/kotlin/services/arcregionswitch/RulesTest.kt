/*
 * Checks the rules the client operations rest on. Error mapping and plan reading call the
 * generated deserializers directly on CBOR bytes written by cborMapper, with no client or network
 * involved. The round-trip, interceptor, close and idempotency tests use client() against one
 * service from StandInService. That service is shared by all tests through the PER_CLASS
 * lifecycle, and each test closes its own client with use. The endpoint test only builds a config
 * and resolves against it.
 */
package aws.sdk.kotlin.services.arcregionswitch

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.arcregionswitch.endpoints.internal.EndpointResolverAdapter
import aws.sdk.kotlin.services.arcregionswitch.model.*
import aws.sdk.kotlin.services.arcregionswitch.model.IllegalStateException
import aws.sdk.kotlin.services.arcregionswitch.serde.DeletePlanOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.GetPlanInRegionOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.TagResourceOperationDeserializer
import aws.sdk.kotlin.services.arcregionswitch.serde.deserializePlanDocument
import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.ServiceException.ErrorType
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngine
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.http.interceptors.InterceptorContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator
import com.fasterxml.jackson.dataformat.cbor.databind.CBORMapper
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import standin.StandInService
import kotlin.reflect.KClass
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertSame

/** Rules the operations rest on: error mapping, serde, variants, endpoint, interceptors, close and idempotency tokens. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class RulesTest {
    /**
     * Started once in start and closed in stop. PER_CLASS lets those methods be non-static.
     */
    private lateinit var service: StandInService

    @BeforeAll
    fun start() {
        service = StandInService.start()
    }

    @AfterAll
    fun stop() = service.close()

    /**
     * Builds a client for the shared service. block runs after the defaults, so a test can
     * override them or add an interceptor, an engine or a token provider. The caller owns the
     * client and must close it.
     */
    private fun client(block: ArcRegionSwitchClient.Config.Builder.() -> Unit = {}) = ArcRegionSwitchClient {
        region = "us-east-1"
        endpointUrl = service.url
        credentialsProvider = StaticCredentialsProvider { accessKeyId = "AKID"; secretAccessKey = "SECRET" }
        block()
    }

    /**
     * Every plan made here carries the same alarm, trigger and report configuration, so the
     * round-trip test can compare them. steps may be empty, as in the idempotency test.
     */
    private suspend fun ArcRegionSwitchClient.createPlan(steps: List<Step>): Plan = createPlan(
        CreatePlanRequest {
            name = "rules"
            executionRole = "arn:aws:iam::123456789012:role/switch"
            recoveryApproach = RecoveryApproach.ActivePassive
            regions = listOf("us-east-1", "us-west-2")
            // One Activate workflow holds all the given steps, which the round-trip test reads
            // back with single.
            workflows = listOf(Workflow { workflowTargetAction = WorkflowTargetAction.Activate; this.steps = steps })
            // The key "health" is the alarm name that the trigger's condition refers to.
            associatedAlarms = mapOf("health" to alarm)
            triggers = listOf(trigger)
            reportConfiguration = ReportConfiguration { reportOutput = listOf(ReportOutputConfiguration { bucketPath = "reports/switch"; bucketOwner = "123456789012" }) }
        },
    ).plan!!

    /**
     * Kept as a property so the round-trip test can compare getPlan's result against this same
     * value.
     */
    private val alarm = AssociatedAlarm { alarmType = AlarmType.Trigger; resourceIdentifier = "arn:alarm"; externalId = "ext-alarm" }
    /**
     * Like alarm, this is compared whole against the triggers that getPlan returns.
     */
    private val trigger = Trigger {
        action = WorkflowTargetAction.Activate; targetRegion = "us-west-2"; minDelayMinutesBetweenExecutions = 30; description = "on red"
        conditions = listOf(TriggerCondition { associatedAlarmName = "health"; condition = AlarmCondition.Red })
    }

    /** CBOR as a service would write it; a java.time.Instant goes as tag 1 with epoch seconds. */
    private val cborMapper = CBORMapper.builder().addModule(
        SimpleModule().addSerializer(
            java.time.Instant::class.java,
            object : StdSerializer<java.time.Instant>(java.time.Instant::class.java) {
                // Writes an Instant as CBOR tag 1 followed by the seconds with their fraction. For
                // 1_700_000_000 s and 250_000_000 ns the number is 1700000000.25, which a double
                // holds exactly, so the timestamp test recovers both the seconds and the
                // nanoseconds.
                override fun serialize(value: java.time.Instant, gen: JsonGenerator, provider: SerializerProvider) {
                    (gen as CBORGenerator).writeTag(1)
                    gen.writeNumber(value.epochSecond + value.nano / 1e9)
                }
            },
        ),
    ).build()

    /**
     * Kotlin's mapOf keeps insertion order, so map keys are written in the order the test lists
     * them.
     */
    private fun cbor(value: Any?): ByteArray = cborMapper.writeValueAsBytes(value)

    /**
     * Builds an HttpCall from a fixed POST request and a response with the given status, a request
     * id header, and either the body or an empty one. It then requires the deserializer to throw
     * an ArcRegionSwitchException or a subclass, and returns that exception for further checks.
     */
    private fun errorFrom(deserializer: HttpDeserializer.NonStreaming<*>, status: Int, body: ByteArray?): ArcRegionSwitchException {
        val request = HttpRequest(HttpMethod.POST, "http://127.0.0.1/", Headers.of(emptyMap()), HttpBody.Empty)
        // The x-amzn-requestid header set here is the value the checks below expect as the error
        // metadata's requestId.
        val response = HttpResponse(HttpStatusCode(status), Headers.of(mapOf("x-amzn-requestid" to listOf("request-7"))), body?.let { HttpBody.fromBytes(it) } ?: HttpBody.Empty)
        // The body goes both into the response and in as the direct argument, and the
        // ExecutionContext is empty.
        return assertFailsWith<ArcRegionSwitchException> { deserializer.deserialize(ExecutionContext(), HttpCall(request, response), body) }
    }

    @Test
    fun `error bodies map to the modeled exception with its metadata`() {
        // Each case names an operation deserializer, an HTTP status, the error code in the body,
        // the expected class and the expected error type.
        class Case(val deserializer: HttpDeserializer.NonStreaming<*>, val status: Int, val code: String, val type: KClass<*>, val errorType: ErrorType)
        // ThrottlingException is not among the modeled errors the DeletePlan deserializer maps to
        // a class. It falls back to the base ArcRegionSwitchException with ErrorType.Unknown but
        // keeps its code. InternalServerException is the one case of server type.
        val cases = listOf(
            Case(GetPlanInRegionOperationDeserializer(), 403, "AccessDeniedException", AccessDeniedException::class, ErrorType.Client),
            Case(GetPlanInRegionOperationDeserializer(), 404, "ResourceNotFoundException", ResourceNotFoundException::class, ErrorType.Client),
            Case(DeletePlanOperationDeserializer(), 409, "IllegalStateException", IllegalStateException::class, ErrorType.Client),
            Case(TagResourceOperationDeserializer(), 500, "InternalServerException", InternalServerException::class, ErrorType.Server),
            Case(DeletePlanOperationDeserializer(), 429, "ThrottlingException", ArcRegionSwitchException::class, ErrorType.Unknown),
        )
        for (case in cases) {
            /**
             * __type holds a namespace, a '#' and the code, and only the part after '#' is
             * expected as errorCode. For example, region.switch#AccessDeniedException gives
             * AccessDeniedException.
             */
            val body = cbor(mapOf("__type" to "region.switch#${case.code}", "message" to "said ${case.code}"))
            val error = errorFrom(case.deserializer, case.status, body)
            /**
             * Comparing the exact class also fails when a subclass comes back, and the code names
             * the failing case in the message.
             */
            assertEquals(case.type, error::class, case.code)
            assertEquals("said ${case.code}", error.message)
            with(error.sdkErrorMetadata) {
                assertEquals(case.code, errorCode)
                assertEquals("said ${case.code}", errorMessage)
                assertEquals(case.errorType, errorType, case.code)
                assertEquals("request-7", requestId)
                // protocolResponse is the HttpResponse that errorFrom built, so its status matches
                // the case.
                assertEquals(case.status, (protocolResponse as HttpResponse).status.value)
            }
        }
        // Two responses that hold no CBOR error: an HTML page with status 502, and no body at all
        // with status 404.
        for ((status, body) in listOf(502 to "<html>Bad gateway</html>".toByteArray(), 404 to null)) {
            // The null body goes to DeletePlan's deserializer, and the HTML body to
            // GetPlanInRegion's.
            val error = errorFrom(if (body == null) DeletePlanOperationDeserializer() else GetPlanInRegionOperationDeserializer(), status, body)
            assertEquals(ArcRegionSwitchException::class, error::class)
            // An unparseable error becomes the base exception with this fixed message. The parse
            // failure is its cause, and it has no error code, while the raw response stays in the
            // metadata.
            assertEquals("Failed to parse response as 'rpcv2Cbor' error", error.message)
            assertNotNull(error.cause)
            assertNull(error.sdkErrorMetadata.errorCode)
            assertEquals(status, (error.sdkErrorMetadata.protocolResponse as HttpResponse).status.value)
        }
    }

    /**
     * The members a Plan needs, in wire form: enum members are their wire strings and workflows is
     * a list of maps. Tests add or override keys with +.
     */
    private val planMembers: Map<String, Any?> = mapOf(
        "arn" to "arn:plan/p", "name" to "p", "owner" to "123456789012", "executionRole" to "role", "recoveryApproach" to "activeActive",
        "regions" to listOf("us-east-1", "us-west-2"), "workflows" to listOf(mapOf("workflowTargetAction" to "activate")),
    )

    /**
     * Reads a Plan straight from CBOR bytes through the generated plan deserializer, with no HTTP
     * involved.
     */
    private fun readPlan(members: Map<String, Any?>): Plan = deserializePlanDocument(CborDeserializer(cbor(members)))

    /**
     * Builds one workflow with one step. The step's type, Teleport, is not a known
     * ExecutionBlockType, and its executionBlockConfiguration is the given map.
     */
    private fun workflowsWithStep(configuration: Map<String, Any?>) = listOf(
        mapOf(
            "workflowTargetAction" to "activate",
            "steps" to listOf(mapOf("executionBlockConfiguration" to configuration, "executionBlockType" to "Teleport", "name" to "s1")),
        ),
    )

    @Test
    fun `unknown values are read leniently and timestamps from tag 1 epoch seconds`() {
        // Map + keeps the first map's key order and lets later keys win. So surprise is written
        // first, then planMembers with recoveryApproach and workflows replaced. The reader must
        // skip surprise together with its nested map, list and null.
        val plan = readPlan(
            mapOf("surprise" to mapOf("deep" to listOf(1, mapOf("x" to null), "y"))) + planMembers + mapOf(
                "recoveryApproach" to "activeSometimes",
                "updatedAt" to java.time.Instant.ofEpochSecond(1_700_000_000, 250_000_000),
                "workflows" to workflowsWithStep(mapOf("teleportConfig" to mapOf("to" to listOf("mars")))),
            ),
        )
        // An enum string the model does not know is kept in SdkUnknown with its raw value.
        assertEquals(RecoveryApproach.SdkUnknown("activeSometimes"), plan.recoveryApproach)
        assertEquals(listOf("arn:plan/p", "p", "role"), listOf(plan.arn, plan.name, plan.executionRole))
        assertEquals(listOf("us-east-1", "us-west-2"), plan.regions)
        val step = plan.workflows.single().steps!!.single()
        // A union key the model does not know reads as the SdkUnknown object, which is the same
        // instance each time.
        assertSame(ExecutionBlockConfiguration.SdkUnknown, step.executionBlockConfiguration)
        assertEquals(ExecutionBlockType.SdkUnknown("Teleport"), step.executionBlockType)
        assertEquals("s1", step.name)
        // Tag 1 with 1700000000.25 decodes to exactly these seconds and nanoseconds.
        assertEquals(1_700_000_000L, plan.updatedAt!!.epochSeconds)
        assertEquals(250_000_000, plan.updatedAt!!.nanosecondsOfSecond)
    }

    @Test
    fun `a null in a required list and an empty union are rejected`() {
        // A null inside regions fails the whole read, and the message names the member.
        val nullRegion = assertFailsWith<DeserializationException> { readPlan(planMembers + ("regions" to listOf("us-east-1", null))) }
        assertContains(nullRegion.message!!, "regions")
        // An empty map for the union names no variant, so the read is rejected as well.
        val emptyUnion = assertFailsWith<DeserializationException> { readPlan(planMembers + ("workflows" to workflowsWithStep(emptyMap()))) }
        assertContains(emptyUnion.message!!, "ExecutionBlockConfiguration")
    }

    /**
     * Builds a Step from the given name, type and configuration.
     */
    private fun step(name: String, type: ExecutionBlockType, configuration: ExecutionBlockConfiguration) = Step {
        this.name = name
        executionBlockType = type
        executionBlockConfiguration = configuration
    }

    /** The variant and the fields that tell it apart, as plain values (the model classes have no equals). */
    private fun fields(step: Step): List<Any?> = listOf(step.name, step.executionBlockType, step.executionBlockConfiguration::class) +
        when (val c = step.executionBlockConfiguration) {
            is ExecutionBlockConfiguration.ArcRoutingControlConfig -> c.value.run { listOf(regionAndRoutingControls.mapValues { (_, states) -> states.map { it.routingControlArn to it.state } }, timeoutMinutes, crossAccountRole) }
            is ExecutionBlockConfiguration.AuroraProvisionedScalingConfig -> c.value.run { listOf(globalClusterIdentifier, instanceArns, regionDatabaseClusterArns, externalId) }
            is ExecutionBlockConfiguration.AuroraServerlessScalingConfig -> c.value.run { listOf(globalClusterIdentifier, regionDatabaseClusterArns, timeoutMinutes) }
            is ExecutionBlockConfiguration.CustomActionLambdaConfig -> c.value.run { listOf(lambdas.map { it.arn to it.crossAccountRole }, regionToRun, retryIntervalMinutes, ungraceful?.behavior) }
            is ExecutionBlockConfiguration.DocumentDbConfig -> c.value.run { listOf(globalClusterIdentifier, databaseClusterArns, behavior, ungraceful?.ungraceful) }
            is ExecutionBlockConfiguration.Ec2AsgCapacityIncreaseConfig -> c.value.run { listOf(asgs.map { it.arn }, capacityMonitoringApproach, targetPercent, ungraceful?.minimumSuccessPercentage) }
            is ExecutionBlockConfiguration.EcsCapacityIncreaseConfig -> c.value.run { listOf(services.map { it.clusterArn to it.serviceArn }, capacityMonitoringApproach, targetPercent, ungraceful?.minimumSuccessPercentage) }
            is ExecutionBlockConfiguration.EksResourceScalingConfig -> c.value.run {
                // scalingResources is a list of maps from namespace to name to resource. Each
                // resource is reduced to its namespace, name and hpaName so that the nested maps
                // compare by value.
                listOf(
                    scalingResources?.map { byNamespace -> byNamespace.mapValues { (_, byName) -> byName.mapValues { (_, r) -> listOf(r.namespace, r.name, r.hpaName) } } },
                    kubernetesResourceType?.let { it.apiVersion to it.kind }, eksClusters?.map { it.clusterArn }, ungraceful?.minimumSuccessPercentage,
                )
            }
            is ExecutionBlockConfiguration.ExecutionApprovalConfig -> c.value.run { listOf(approvalRole, timeoutMinutes) }
            is ExecutionBlockConfiguration.GlobalAuroraConfig -> c.value.run { listOf(globalClusterIdentifier, databaseClusterArns, behavior, externalId) }
            is ExecutionBlockConfiguration.LambdaEventSourceMappingConfig -> c.value.run { listOf(action, regionEventSourceMappings.mapValues { it.value.arn to it.value.externalId }, ungraceful?.behavior) }
            is ExecutionBlockConfiguration.NeptuneGlobalDatabaseConfig -> c.value.run { listOf(globalClusterIdentifier, regionDatabaseClusterArns, behavior, ungraceful?.ungraceful) }
            is ExecutionBlockConfiguration.ParallelConfig -> c.value.steps.map(::fields)
            is ExecutionBlockConfiguration.RdsCreateCrossRegionReadReplicaConfig -> c.value.run { listOf(dbInstanceArnMap, crossAccountRole, timeoutMinutes) }
            is ExecutionBlockConfiguration.RdsPromoteReadReplicaConfig -> c.value.run { listOf(dbInstanceArnMap, externalId, timeoutMinutes) }
            is ExecutionBlockConfiguration.RegionSwitchPlanConfig -> c.value.run { listOf(arn, crossAccountRole) }
            is ExecutionBlockConfiguration.Route53HealthCheckConfig -> c.value.run { listOf(hostedZoneId, recordName, recordSets?.map { it.recordSetIdentifier to it.region }, timeoutMinutes) }
            // The unknown variant has no fields, so only the name, type and class are compared.
            // ParallelConfig above recurses through fields for its nested steps.
            ExecutionBlockConfiguration.SdkUnknown -> emptyList()
        }

    @Test
    fun `every execution block variant, trigger, alarm and report configuration survives createPlan and getPlan`(): Unit = runBlocking {
        // This one map serves as the per-region ARNs for several variants.
        val regionArns = mapOf("us-east-1" to "arn:east", "us-west-2" to "arn:west")
        // approval is sent both as a top-level step and as the only step inside the parallel step,
        // so a nested step is compared too.
        val approval = step("approve", ExecutionBlockType.ManualApproval, ExecutionBlockConfiguration.ExecutionApprovalConfig(ExecutionApprovalConfiguration { approvalRole = "arn:approver"; timeoutMinutes = 7 }))
        // There is one step for each variant that the when in fields names besides SdkUnknown,
        // seventeen in all, in the same order as the when.
        val sent = listOf(
            step("routing", ExecutionBlockType.ArcRoutingControl, ExecutionBlockConfiguration.ArcRoutingControlConfig(ArcRoutingControlConfiguration {
                // Two routing controls with different states: the list order and each state must
                // come back unchanged.
                regionAndRoutingControls = mapOf("us-east-1" to listOf(ArcRoutingControlState { routingControlArn = "arn:rc1"; state = RoutingControlStateChange.Off }, ArcRoutingControlState { routingControlArn = "arn:rc2"; state = RoutingControlStateChange.On }))
                timeoutMinutes = 5
                crossAccountRole = "arn:cross"
            })),
            step("auroraProvisioned", ExecutionBlockType.AuroraProvisionedScaling, ExecutionBlockConfiguration.AuroraProvisionedScalingConfig(AuroraProvisionedScalingConfiguration {
                globalClusterIdentifier = "global-1"; instanceArns = mapOf("i1" to "arn:i1"); regionDatabaseClusterArns = regionArns; externalId = "ext-1"
            })),
            step("auroraServerless", ExecutionBlockType.AuroraServerlessScaling, ExecutionBlockConfiguration.AuroraServerlessScalingConfig(AuroraServerlessScalingConfiguration {
                globalClusterIdentifier = "global-2"; regionDatabaseClusterArns = regionArns; timeoutMinutes = 9
            })),
            step("lambda", ExecutionBlockType.CustomActionLambda, ExecutionBlockConfiguration.CustomActionLambdaConfig(CustomActionLambdaConfiguration {
                lambdas = listOf(Lambdas { arn = "arn:fn1"; crossAccountRole = "arn:cross" }, Lambdas { arn = "arn:fn2" })
                // 2.5f is exactly representable as a float, so the round trip can compare it with
                // plain equality.
                regionToRun = RegionToRunIn.DeactivatingRegion; retryIntervalMinutes = 2.5f; ungraceful = LambdaUngraceful { behavior = LambdaUngracefulBehavior.Skip }
            })),
            step("documentDb", ExecutionBlockType.DocumentDb, ExecutionBlockConfiguration.DocumentDbConfig(DocumentDbConfiguration {
                globalClusterIdentifier = "docdb"; databaseClusterArns = listOf("arn:d1", "arn:d2"); behavior = DocumentDbDefaultBehavior.Failover
                ungraceful = DocumentDbUngraceful { ungraceful = DocumentDbUngracefulBehavior.Failover }
            })),
            step("ec2", ExecutionBlockType.Ec2AutoScaling, ExecutionBlockConfiguration.Ec2AsgCapacityIncreaseConfig(Ec2AsgCapacityIncreaseConfiguration {
                asgs = listOf(Asg { arn = "arn:asg" }); capacityMonitoringApproach = Ec2AsgCapacityMonitoringApproach.AutoscalingMaxInLast24Hours
                targetPercent = 150; ungraceful = Ec2Ungraceful { minimumSuccessPercentage = 80 }
            })),
            step("ecs", ExecutionBlockType.EcsServiceScaling, ExecutionBlockConfiguration.EcsCapacityIncreaseConfig(EcsCapacityIncreaseConfiguration {
                services = listOf(Service { clusterArn = "arn:cluster"; serviceArn = "arn:service" })
                capacityMonitoringApproach = EcsCapacityMonitoringApproach.ContainerInsightsMaxInLast24Hours; targetPercent = 120
                ungraceful = EcsUngraceful { minimumSuccessPercentage = 70 }
            })),
            step("eks", ExecutionBlockType.EksResourceScaling, ExecutionBlockConfiguration.EksResourceScalingConfig(EksResourceScalingConfiguration {
                // This member nests three levels deep: a list of maps of maps.
                scalingResources = listOf(mapOf("shop" to mapOf("web" to KubernetesScalingResource { namespace = "shop"; name = "web"; hpaName = "web-hpa" })))
                kubernetesResourceType = KubernetesResourceType { apiVersion = "apps/v1"; kind = "Deployment" }
                eksClusters = listOf(EksCluster { clusterArn = "arn:eks" }); ungraceful = EksResourceScalingUngraceful { minimumSuccessPercentage = 60 }
            })),
            approval,
            step("globalAurora", ExecutionBlockType.AuroraGlobalDatabase, ExecutionBlockConfiguration.GlobalAuroraConfig(GlobalAuroraConfiguration {
                globalClusterIdentifier = "global-3"; databaseClusterArns = listOf("arn:a1"); behavior = GlobalAuroraDefaultBehavior.Failover; externalId = "ext-3"
            })),
            step("eventSources", ExecutionBlockType.LambdaEventSourceMapping, ExecutionBlockConfiguration.LambdaEventSourceMappingConfig(LambdaEventSourceMappingConfiguration {
                action = ExecutionAction.Deactivate
                // The second mapping has no externalId, so a null member must stay null after the
                // round trip.
                regionEventSourceMappings = mapOf("us-east-1" to EventSourceMapping { arn = "arn:esm1"; externalId = "ext-4" }, "us-west-2" to EventSourceMapping { arn = "arn:esm2" })
                ungraceful = LambdaEventSourceMappingUngraceful { behavior = LambdaEventSourceMappingUngracefulBehavior.Skip }
            })),
            step("neptune", ExecutionBlockType.NeptuneGlobalDatabase, ExecutionBlockConfiguration.NeptuneGlobalDatabaseConfig(NeptuneGlobalDatabaseConfiguration {
                globalClusterIdentifier = "neptune"; regionDatabaseClusterArns = regionArns; behavior = NeptuneDefaultBehavior.Failover
                ungraceful = NeptuneUngraceful { ungraceful = NeptuneUngracefulBehavior.Failover }
            })),
            step("parallel", ExecutionBlockType.Parallel, ExecutionBlockConfiguration.ParallelConfig(ParallelExecutionBlockConfiguration { steps = listOf(approval) })),
            step("rdsReplica", ExecutionBlockType.RdsCreateCrossRegionReplica, ExecutionBlockConfiguration.RdsCreateCrossRegionReadReplicaConfig(RdsCreateCrossRegionReplicaConfiguration {
                dbInstanceArnMap = regionArns; crossAccountRole = "arn:cross"; timeoutMinutes = 11
            })),
            step("rdsPromote", ExecutionBlockType.RdsPromoteReadReplica, ExecutionBlockConfiguration.RdsPromoteReadReplicaConfig(RdsPromoteReadReplicaConfiguration {
                dbInstanceArnMap = regionArns; externalId = "ext-5"; timeoutMinutes = 12
            })),
            step("childPlan", ExecutionBlockType.ArcRegionSwitchPlan, ExecutionBlockConfiguration.RegionSwitchPlanConfig(RegionSwitchPlanConfiguration { arn = "arn:child"; crossAccountRole = "arn:cross" })),
            step("route53", ExecutionBlockType.Route53HealthCheck, ExecutionBlockConfiguration.Route53HealthCheckConfig(Route53HealthCheckConfiguration {
                hostedZoneId = "Z1"; recordName = "app.example.com"; recordSets = listOf(Route53ResourceRecordSet { recordSetIdentifier = "east"; region = "us-east-1" }); timeoutMinutes = 3
            })),
        )
        // use closes the client, along with the engine it made, when the block ends.
        client().use { client ->
            val planArn = client.createPlan(sent).arn
            val plan = client.getPlan(GetPlanRequest { arn = planArn }).plan!!
            // Alarms and triggers are compared whole with the values sent, and report outputs as
            // pairs.
            assertEquals(mapOf("health" to alarm), plan.associatedAlarms)
            assertEquals(listOf(trigger), plan.triggers)
            assertEquals(listOf("reports/switch" to "123456789012"), plan.reportConfiguration?.reportOutput?.map { it.bucketPath to it.bucketOwner })
            val received = plan.workflows.single().steps!!
            // zip stops at the shorter list, so the sizes are checked first to catch dropped
            // steps.
            assertEquals(sent.size, received.size)
            // Steps are compared through fields, with the step name as the failure message.
            sent.zip(received).forEach { (s, r) -> assertEquals(fields(s), fields(r), s.name) }
        }
    }

    @Test
    fun `the endpoint is endpointUrl, else the regional endpoint, else an error`(): Unit = runBlocking {
        // Builds a config from only what the block sets and resolves an endpoint from it without
        // creating a client.
        fun adapter(block: ArcRegionSwitchClient.Config.Builder.() -> Unit) = EndpointResolverAdapter(ArcRegionSwitchClient.Config.Builder().apply(block).build())
        // endpointUrl wins over the region, and its path is kept.
        assertEquals("http://127.0.0.1:9/base", adapter { region = "eu-west-1"; endpointUrl = "http://127.0.0.1:9/base" }.resolve(ExecutionContext()).url)
        // With only a region set, the URL is the service's regional endpoint for that region.
        assertEquals("https://arc-region-switch.eu-west-1.amazonaws.com", adapter { region = "eu-west-1" }.resolve(ExecutionContext()).url)
        // With neither a region nor an endpointUrl, resolution fails with ClientException.
        assertFailsWith<ClientException> { adapter {}.resolve(ExecutionContext()) }
    }

    @Test
    fun `a config interceptor sees each operation and its signed rpc-v2-cbor request`(): Unit = runBlocking {
        val inputs = mutableListOf<KClass<*>>()
        val requests = mutableListOf<HttpRequestBuilder>()
        val interceptor = object : HttpInterceptor {
            override fun readBeforeExecution(context: InterceptorContext) {
                // context.request here is the operation input, so its class identifies the
                // operation.
                inputs += context.request::class
            }

            // Runs once both the HTTP request and the response exist. It records the request and
            // must return a response, so the received one is passed back unchanged.
            override fun modifyBeforeDeserialization(context: InterceptorContext): HttpResponse {
                requests += context.protocolRequest!!
                return context.protocolResponse!!
            }
        }
        // Interceptors added to the config apply to every operation this client runs.
        client { interceptors += interceptor }.use { client ->
            client.listPlans(ListPlansRequest {})
            client.listPlansInRegion(ListPlansInRegionRequest {})
        }
        assertEquals(listOf(ListPlansRequest::class, ListPlansInRegionRequest::class), inputs)
        // In rpc-v2-cbor the path ends with the operation name, for example ListPlans.
        assertEquals(listOf("ListPlans", "ListPlansInRegion"), requests.map { it.url.path.encoded.substringAfterLast('/') })
        for (request in requests) {
            // The SigV4 Authorization header's credential scope contains the access key id and the
            // signing region.
            assertContains(request.headers["Authorization"]!!, "Credential=AKID/")
            assertContains(request.headers["Authorization"]!!, "/us-east-1/")
            // smithy-protocol names the protocol, and Accept must appear exactly once with the
            // CBOR media type.
            assertEquals("rpc-v2-cbor", request.headers["smithy-protocol"])
            assertEquals(listOf("application/cbor"), request.headers.getAll("Accept"))
        }
    }

    @Test
    fun `close closes the engine the client made and leaves a given engine open`(): Unit = runBlocking {
        // A client created without httpClient makes its own engine, which close shuts down.
        val own = client()
        own.listPlans(ListPlansRequest {})
        own.close()
        // A call made after close fails, and its message contains "closed".
        assertContains(assertFails { own.listPlans(ListPlansRequest {}) }.message!!, "closed")
        val engine = DefaultHttpEngine()
        // close leaves a given engine open, so the test closes that engine itself.
        client { httpClient = engine }.use { it.listPlans(ListPlansRequest {}) }
        assertFalse(engine.isClosed)
        engine.close()
    }

    @Test
    fun `startPlanExecution without clientToken sends the provider's token`(): Unit = runBlocking {
        // The provider returns the same token on every call.
        client { idempotencyTokenProvider = IdempotencyTokenProvider { "token-rules-7" } }.use { client ->
            val arn = client.createPlan(emptyList()).arn
            // No clientToken is set here, so the client fills it in from the provider.
            val start = StartPlanExecutionRequest {
                planArn = arn
                targetRegion = "us-west-2"
                action = ExecutionAction.Activate
                mode = ExecutionMode.Graceful
            }
            val first = assertNotNull(client.startPlanExecution(start).executionId)
            // Both starts carry the same token, so the service returns the first execution's id
            // again.
            assertEquals(first, client.startPlanExecution(start).executionId)
        }
    }
}
