/*
 * Flattens each ListPlansResponse page into its AbbreviatedPlan items and forwards them in list
 * order to the wrapped collector.
 */
package aws.sdk.kotlin.services.arcregionswitch.paginators

import aws.sdk.kotlin.services.arcregionswitch.model.AbbreviatedPlan
import aws.sdk.kotlin.services.arcregionswitch.model.ListPlansResponse
import kotlinx.coroutines.flow.FlowCollector

public class PlansCollector<in T>(
    private val collector: FlowCollector<AbbreviatedPlan>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other type throws ClassCastException; after this cast, value is smart-cast for the
        // loop below.
        value as ListPlansResponse

        for (item in value.plans ?: return) {
            collector.emit(item)
        }
    }
}
