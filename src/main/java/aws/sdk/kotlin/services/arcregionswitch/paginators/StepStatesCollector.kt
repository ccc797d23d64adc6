/*
 * Turns each GetPlanExecutionResponse into a stream of its StepState entries, handing each entry
 * to the wrapped collector in order.
 */
package aws.sdk.kotlin.services.arcregionswitch.paginators

import aws.sdk.kotlin.services.arcregionswitch.model.GetPlanExecutionResponse
import aws.sdk.kotlin.services.arcregionswitch.model.StepState
import kotlinx.coroutines.flow.FlowCollector

public class StepStatesCollector<in T>(
    private val collector: FlowCollector<StepState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as GetPlanExecutionResponse

        // Each emit suspends until the downstream collector finishes with the item, so items stay
        // in their original order.
        for (item in value.stepStates ?: return) {
            collector.emit(item)
        }
    }
}
