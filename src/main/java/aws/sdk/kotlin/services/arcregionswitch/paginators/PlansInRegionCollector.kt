/*
 * Unpacks each ListPlansInRegionResponse page and re-emits every AbbreviatedPlan, one at a time,
 * to the downstream collector.
 */
package aws.sdk.kotlin.services.arcregionswitch.paginators

import aws.sdk.kotlin.services.arcregionswitch.model.AbbreviatedPlan
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlansInRegionResponse
import kotlinx.coroutines.flow.FlowCollector

public class PlansInRegionCollector<in T>(
    private val collector: FlowCollector<AbbreviatedPlan>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as ListPlansInRegionResponse

        // When plans is null, emit returns at once, so that page adds nothing and no error is
        // raised.
        for (item in value.plans ?: return) {
            collector.emit(item)
        }
    }
}
