/*
 * Chooses the base URL each request is sent to, using only the client config; the ExecutionContext
 * is not read.
 */
package aws.sdk.kotlin.services.arcregionswitch.endpoints.internal

import aws.sdk.kotlin.services.arcregionswitch.ArcRegionSwitchClient
import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.http.operation.Endpoint
import aws.smithy.kotlin.runtime.http.operation.EndpointResolver
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * The endpoint is the config's endpointUrl when set; otherwise the service's regional https endpoint.
 */
internal class EndpointResolverAdapter(private val config: ArcRegionSwitchClient.Config) : EndpointResolver {
    override suspend fun resolve(context: ExecutionContext): Endpoint {
        // A set endpointUrl wins even when region is also set, as in Example, and is used as
        // given.
        config.endpointUrl?.let { return Endpoint(it) }
        // With neither value set, resolution fails with ClientException; otherwise the region name
        // is placed into the host between the service prefix and the domain.
        val region = config.region ?: throw ClientException("Set endpointUrl or region to choose the endpoint")
        return Endpoint("https://arc-region-switch.$region.amazonaws.com")
    }
}
