// Stand-in for the region-switch service. The real service drives failover of other machines and is not rebuilt:
// this one serves the rpc-v2-cbor protocol on 127.0.0.1, keeps plans, executions and tags in memory and answers
// from what it was sent.
package standin

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator
import com.fasterxml.jackson.dataformat.cbor.databind.CBORMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.util.UUID

private typealias Obj = MutableMap<String, Any?>

private class Fail(val status: Int, val code: String, message: String) : Exception(message)

private class Execution(val info: Obj, val steps: List<Obj>) {
    val events = mutableListOf<Obj>()
}

private const val PREFIX = "/service/ArcRegionSwitch/operation/"
/**
 * Every plan is given this fixed owner account, and it also goes into each plan ARN, whoever the
 * caller is; the real service reports the account that actually owns the plan.
 */
private const val OWNER = "123456789012"
private val ENDED = setOf("completed", "completedWithExceptions", "canceled", "failed", "planExecutionTimedOut")
private val UPDATABLE = setOf(
    "associatedAlarms", "description", "executionRole", "recoveryTimeObjectiveMinutes", "reportConfiguration", "triggers", "workflows",
)
private val ABBREVIATED = listOf(
    "arn", "name", "owner", "description", "executionRole", "primaryRegion", "recoveryApproach", "recoveryTimeObjectiveMinutes",
    "regions", "updatedAt", "version",
)

/** Writes a timestamp as CBOR tag 1 with epoch seconds. */
private object InstantSerializer : StdSerializer<Instant>(Instant::class.java) {
    override fun serialize(value: Instant, gen: JsonGenerator, provider: SerializerProvider) {
        (gen as CBORGenerator).writeTag(1)
        gen.writeNumber(value.toEpochMilli() / 1000.0)
    }
}

private val mapper = CBORMapper.builder()
    .defaultPropertyInclusion(JsonInclude.Value.construct(JsonInclude.Include.NON_NULL, JsonInclude.Include.NON_NULL))
    .addModule(SimpleModule().addSerializer(Instant::class.java, InstantSerializer))
    .build()

private fun obj(vararg pairs: Pair<String, Any?>): Obj = linkedMapOf(*pairs.filter { it.second != null }.toTypedArray())

private fun Any?.maps(): List<Map<*, *>> = (this as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()

private fun Any?.at(key: String): Any? = (this as? Map<*, *>)?.get(key)

private fun Map<String, Any?>.str(key: String): String? = this[key] as? String

private fun Map<String, Any?>.need(key: String): String = str(key) ?: throw Fail(400, "ValidationException", "$key is required")

/** Every step of the given steps, with the steps of parallel blocks after their parent. */
private fun stepsOf(steps: Any?): List<Map<*, *>> =
    steps.maps().flatMap { listOf(it) + stepsOf(it.at("executionBlockConfiguration").at("parallelConfig").at("steps")) }

/** One page of [all] from the request's nextToken (an offset) and maxResults. */
private fun page(all: List<Any?>, req: Map<String, Any?>): Pair<List<Any?>, String?> {
    val from = req.str("nextToken")?.let { t -> t.toIntOrNull()?.takeIf { it in 0..all.size } ?: throw Fail(400, "ValidationException", "Invalid nextToken") } ?: 0
    val end = minOf(all.size, from + ((req["maxResults"] as? Number)?.toInt()?.takeIf { it > 0 } ?: 100))
    return all.subList(from, end) to (if (end < all.size) end.toString() else null)
}

private fun paged(key: String, all: List<Any?>, req: Map<String, Any?>): Obj = page(all, req).let { (items, next) -> obj(key to items, "nextToken" to next) }

/** The in-memory service: plans, executions and tags, and one handler per operation. */
private class Service {
    val plans = linkedMapOf<String, Obj>()
    val executions = linkedMapOf<String, Execution>()
    val tokens = mutableMapOf<String, String>()
    val tags = mutableMapOf<String, MutableMap<String, String>>()

    val ops: Map<String, (Map<String, Any?>) -> Any> = mapOf(
        "CreatePlan" to ::createPlan,
        "GetPlan" to { r -> obj("plan" to plan(r.str("arn"))) },
        "GetPlanInRegion" to { r -> obj("plan" to plan(r.str("arn"))) },
        "ListPlans" to ::listPlans,
        "ListPlansInRegion" to ::listPlans,
        "UpdatePlan" to ::updatePlan,
        "DeletePlan" to ::deletePlan,
        "StartPlanExecution" to ::start,
        "GetPlanExecution" to ::getExecution,
        "ListPlanExecutions" to ::listExecutions,
        "ListPlanExecutionEvents" to ::listEvents,
        "UpdatePlanExecution" to ::updateExecution,
        "UpdatePlanExecutionStep" to ::updateStep,
        "ApprovePlanExecutionStep" to ::approveStep,
        "CancelPlanExecution" to ::cancel,
        "GetPlanEvaluationStatus" to ::evaluation,
        "ListRoute53HealthChecks" to ::healthChecks,
        "ListRoute53HealthChecksInRegion" to ::healthChecks,
        "TagResource" to { r -> tagsOf(r.str("arn")).putAll((r["tags"] as? Map<*, *>).orEmpty().map { (k, v) -> "$k" to "$v" }); obj() },
        "UntagResource" to { r -> tagsOf(r.str("arn")).keys.removeAll((r["resourceTagKeys"] as? List<*>).orEmpty().filterIsInstance<String>().toSet()); obj() },
        "ListTagsForResource" to { r -> obj("resourceTags" to tagsOf(r.str("arn"))) },
    )

    fun plan(arn: String?): Obj = plans[arn] ?: throw Fail(404, "ResourceNotFoundException", "Plan $arn not found")

    fun tagsOf(arn: String?): MutableMap<String, String> = plan(arn).let { tags.getOrPut(arn!!) { linkedMapOf() } }

    fun execution(r: Map<String, Any?>): Execution {
        plan(r.str("planArn"))
        val e = executions[r.str("executionId")]
        if (e == null || e.info["planArn"] != r["planArn"]) throw Fail(404, "ResourceNotFoundException", "Execution ${r["executionId"]} not found")
        return e
    }

    fun live(r: Map<String, Any?>): Execution = execution(r).also {
        if (it.info["executionState"] in ENDED) throw Fail(409, "IllegalStateException", "Execution ${it.info["executionId"]} has ended")
    }

    fun active(arn: Any?): String? =
        executions.values.lastOrNull { it.info["planArn"] == arn && it.info["executionState"] !in ENDED }?.info?.get("executionId") as String?

    fun event(e: Execution, type: String, stepName: String?, description: String?) {
        e.info["updatedAt"] = Instant.now()
        e.events += obj(
            "eventId" to UUID.randomUUID().toString(), "previousEventId" to e.events.lastOrNull()?.get("eventId"),
            "timestamp" to Instant.now(), "type" to type, "stepName" to stepName, "description" to description,
        )
    }

    fun step(e: Execution, r: Map<String, Any?>): Obj =
        e.steps.firstOrNull { it["name"] == r["stepName"] } ?: throw Fail(404, "ResourceNotFoundException", "Step ${r["stepName"]} not found")

    fun createPlan(r: Map<String, Any?>): Any {
        for (k in listOf("name", "executionRole", "recoveryApproach", "regions", "workflows")) {
            if (r[k] == null) throw Fail(400, "ValidationException", "$k is required")
        }
        val arn = "arn:aws:arc-region-switch::$OWNER:plan/${r["name"]}:${UUID.randomUUID().toString().take(8)}"
        val plan: Obj = linkedMapOf()
        plan.putAll(r - "tags")
        plan.putAll(obj("arn" to arn, "owner" to OWNER, "version" to "1", "updatedAt" to Instant.now()))
        plans[arn] = plan
        tags[arn] = (r["tags"] as? Map<*, *>).orEmpty().map { (k, v) -> "$k" to "$v" }.toMap(linkedMapOf())
        return obj("plan" to plan)
    }

    fun listPlans(r: Map<String, Any?>): Any =
        paged("plans", plans.values.map { p -> obj(*ABBREVIATED.map { it to p[it] }.toTypedArray(), "activePlanExecution" to active(p["arn"])) }, r)

    fun updatePlan(r: Map<String, Any?>): Any {
        val plan = plan(r.str("arn"))
        plan.putAll(r.filterKeys { it in UPDATABLE })
        plan["version"] = ((plan.str("version")?.toIntOrNull() ?: 0) + 1).toString()
        plan["updatedAt"] = Instant.now()
        return obj("plan" to plan)
    }

    fun deletePlan(r: Map<String, Any?>): Any {
        val arn = r.str("arn")
        plan(arn)
        if (active(arn) != null) throw Fail(409, "IllegalStateException", "Plan $arn has an execution in progress")
        plans.remove(arn)
        tags.remove(arn)
        return obj()
    }

    /**
     * The execution begins here but never moves on by itself: executionState stays inProgress
     * until a pause or a cancel, and step statuses change only through UpdatePlanExecutionStep and
     * ApprovePlanExecutionStep. The real service carries out the workflow steps and ends
     * executions on its own.
     */
    fun start(r: Map<String, Any?>): Any {
        val plan = plan(r.str("planArn"))
        val e = r.str("clientToken")?.let { tokens[it] }?.let { executions[it] } ?: run {
            val target = r.need("targetRegion")
            val action = r.need("action")
            val mode = r.need("mode")
            val now = Instant.now()
            val steps = plan["workflows"].maps().filter { it["workflowTargetAction"] == action }.flatMap { stepsOf(it["steps"]) }
            val e = Execution(
                obj(
                    "executionId" to UUID.randomUUID().toString(), "planArn" to plan["arn"], "version" to plan["version"],
                    "executionAction" to action, "executionRegion" to target, "executionState" to "inProgress", "mode" to mode,
                    "comment" to r["comment"], "startTime" to now, "updatedAt" to now, "recoveryExecutionId" to r["recoveryExecutionId"],
                ),
                steps.map { obj("name" to it["name"], "status" to "notStarted", "stepMode" to mode) },
            )
            executions[e.info["executionId"] as String] = e
            r.str("clientToken")?.let { tokens[it] = e.info["executionId"] as String }
            event(e, "executionStarted", null, r.str("comment"))
            e
        }
        val target = e.info["executionRegion"]
        val other = (plan["regions"] as? List<*>).orEmpty().firstOrNull { it != target }?.takeIf { plan["recoveryApproach"] == "activePassive" }
        val activate = e.info["executionAction"] == "activate"
        return obj(
            "executionId" to e.info["executionId"], "plan" to plan["arn"], "planVersion" to e.info["version"],
            "activateRegion" to if (activate) target else other, "deactivateRegion" to if (activate) other else target,
        )
    }

    fun getExecution(r: Map<String, Any?>): Any {
        val e = execution(r)
        val (steps, next) = page(e.steps, r)
        return obj(*e.info.map { it.toPair() }.toTypedArray(), "stepStates" to steps, "plan" to plan(r.str("planArn")), "nextToken" to next)
    }

    fun listExecutions(r: Map<String, Any?>): Any {
        plan(r.str("planArn"))
        val all = executions.values.map { it.info }.filter { it["planArn"] == r["planArn"] && (r["state"] == null || it["executionState"] == r["state"]) }
        return paged("items", all, r)
    }

    fun listEvents(r: Map<String, Any?>): Any = paged("items", execution(r).events.filter { r["name"] == null || it["stepName"] == r["name"] }, r)

    fun updateExecution(r: Map<String, Any?>): Any {
        val e = live(r)
        val (key, value, type) = when (r["action"]) {
            "pause" -> Triple("executionState", "pausedByOperator", "executionPaused")
            "resume" -> Triple("executionState", "inProgress", "executionStarted")
            "switchToGraceful" -> Triple("mode", "graceful", "stepUpdate")
            "switchToUngraceful" -> Triple("mode", "ungraceful", "stepUpdate")
            else -> throw Fail(400, "ValidationException", "Unknown action ${r["action"]}")
        }
        e.info[key] = value
        e.info.putAll(obj("comment" to r["comment"]))
        event(e, type, null, r.str("comment") ?: "${r["action"]}")
        return obj()
    }

    fun updateStep(r: Map<String, Any?>): Any {
        val e = live(r)
        val s = step(e, r)
        val type = when (r["actionToTake"]) {
            "skip" -> "stepSkipped".also { s["status"] = "skipped" }
            "switchToUngraceful" -> "stepUpdate".also { s["stepMode"] = "ungraceful" }
            else -> throw Fail(400, "ValidationException", "Unknown action ${r["actionToTake"]}")
        }
        event(e, type, s.str("name"), r.str("comment") ?: "${r["actionToTake"]}")
        return obj()
    }

    fun approveStep(r: Map<String, Any?>): Any {
        val e = live(r)
        val s = step(e, r)
        val type = when (r["approval"]) {
            "approve" -> "stepSucceeded".also { s["status"] = "completed" }
            "decline" -> "stepFailed".also { s["status"] = "failed" }
            else -> throw Fail(400, "ValidationException", "Unknown approval ${r["approval"]}")
        }
        event(e, type, s.str("name"), r.str("comment") ?: "${r["approval"]}")
        return obj()
    }

    fun cancel(r: Map<String, Any?>): Any {
        val e = live(r)
        e.info["executionState"] = "canceled"
        e.info["endTime"] = Instant.now()
        e.info.putAll(obj("comment" to r["comment"]))
        event(e, "executionCanceled", null, r.str("comment"))
        return obj()
    }

    /**
     * The only check made is for workflows with no steps, and each one gives a single warning. The
     * real service evaluates the plan's resources and configuration.
     */
    fun evaluation(r: Map<String, Any?>): Any {
        val plan = plan(r.str("planArn"))
        val now = Instant.now()
        val warnings = plan["workflows"].maps().filter { it["steps"].maps().isEmpty() }.map {
            obj(
                "workflow" to obj("action" to it["workflowTargetAction"], "name" to (it["workflowTargetRegion"] ?: it["workflowTargetAction"])),
                "version" to plan["version"], "warningStatus" to "active", "warningUpdatedTime" to now, "warningMessage" to "Workflow has no steps",
            )
        }
        val (items, next) = page(warnings, r)
        return obj(
            "planArn" to plan["arn"], "lastEvaluationTime" to now, "lastEvaluatedVersion" to plan["version"], "region" to plan["primaryRegion"],
            "evaluationState" to if (warnings.isEmpty()) "passed" else "actionRequired", "warnings" to items, "nextToken" to next,
        )
    }

    /**
     * Health checks are made up from each step's route53HealthCheckConfig: one per record-set
     * region, or per plan region when no record set names one, with an id built from the step name
     * and region and a status that is always healthy. Route 53 is never created in or queried.
     */
    fun healthChecks(r: Map<String, Any?>): Any {
        val plan = plan(r.str("arn"))
        val checks = plan["workflows"].maps().flatMap { stepsOf(it["steps"]) }.flatMap { s ->
            val c = s.at("executionBlockConfiguration").at("route53HealthCheckConfig") as? Map<*, *> ?: return@flatMap emptyList<Obj>()
            val regions = c["recordSets"].maps().mapNotNull { it["region"] }.ifEmpty { (plan["regions"] as? List<*>).orEmpty() }
            regions.map { obj("healthCheckId" to "${s["name"]}-$it", "hostedZoneId" to c["hostedZoneId"], "recordName" to c["recordName"], "region" to it, "status" to "healthy") }
        }.filter { h -> listOf("hostedZoneId", "recordName").all { r[it] == null || h[it] == r[it] } }
        return paged("healthChecks", checks, r)
    }
}

/** The stand-in service on 127.0.0.1; tests start it in-process on port 0. */
class StandInService private constructor(private val server: HttpServer) : AutoCloseable {
    /**
     * The service is served over plain HTTP on loopback, whereas the real service's endpoints are
     * HTTPS.
     */
    val url: String = "http://127.0.0.1:${server.address.port}"

    override fun close() = server.stop(0)

    companion object {
        fun start(port: Int = 0): StandInService {
            val service = Service()
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            server.createContext("/") { handle(service, it) }
            server.start()
            return StandInService(server)
        }

        // No request signature or credential header is checked before the operation runs, unlike
        // the real service, which requires signed requests.
        private fun handle(service: Service, exchange: HttpExchange) {
            val (status, body) = try {
                val path = exchange.requestURI.path
                val op = service.ops[path.removePrefix(PREFIX)].takeIf { path.startsWith(PREFIX) && exchange.requestMethod == "POST" }
                    ?: throw Fail(404, "UnknownOperationException", "Unknown operation $path")
                @Suppress("UNCHECKED_CAST")
                val req = runCatching { mapper.readValue(exchange.requestBody.readBytes(), Any::class.java) }.getOrNull() as? Map<String, Any?>
                    ?: throw Fail(400, "SerializationException", "The body is not a CBOR map")
                200 to op(req)
            } catch (f: Fail) {
                f.status to obj("__type" to f.code, "message" to f.message)
            } catch (e: Exception) {
                500 to obj("__type" to "InternalServerException", "message" to e.toString())
            }
            val bytes = mapper.writeValueAsBytes(body)
            exchange.responseHeaders.set("Content-Type", "application/cbor")
            exchange.responseHeaders.set("smithy-protocol", "rpc-v2-cbor")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}

fun main(args: Array<String>) {
    println(StandInService.start(args.firstOrNull()?.toInt() ?: 0).url)
}
