/*
 * Splits each GetPlanEvaluationStatusResponse into its ResourceWarning items and passes them, in
 * list order, to the wrapped collector.
 */
package aws.sdk.kotlin.services.arcregionswitch.paginators

import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanEvaluationStatusResponse
import aws.sdk.kotlin.services.arcregionswitch.model.ResourceWarning
import kotlinx.coroutines.flow.FlowCollector

public class WarningsCollector<in T>(
    private val collector: FlowCollector<ResourceWarning>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast fails with ClassCastException for any other type. A null warnings list makes
        // emit return without forwarding anything.
        value as GetPlanEvaluationStatusResponse

        for (item in value.warnings ?: return) {
            collector.emit(item)
        }
    }
}
