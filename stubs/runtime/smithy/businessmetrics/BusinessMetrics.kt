// Stand-in for the runtime's business metrics: codes recorded on the call's context.
package aws.smithy.kotlin.runtime.businessmetrics

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public interface BusinessMetric {
    public val identifier: String
}

public enum class SmithyBusinessMetric(override val identifier: String) : BusinessMetric {
    PROTOCOL_RPC_V2_CBOR("rpc-v2-cbor"),
}

public val BusinessMetrics: AttributeKey<MutableSet<String>> = AttributeKey("BusinessMetrics")

public fun ExecutionContext.emitBusinessMetric(metric: BusinessMetric) {
    if (BusinessMetrics !in this) set(BusinessMetrics, linkedSetOf())
    get(BusinessMetrics).add(metric.identifier)
}
