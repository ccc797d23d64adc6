/*
 * Resolves authentication for this service's operations: resolve ignores the operation name and
 * returns a one-item list offering SigV4. SigV4 is the only scheme
 * ArcRegionSwitchIdentityProviderConfigAdapter supplies an identity for.
 */
package aws.sdk.kotlin.services.arcregionswitch.auth

import aws.sdk.kotlin.services.arcregionswitch.ArcRegionSwitchClient
import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.http.auth.AuthSchemeResolver

/**
 * Every operation of this service is signed with SigV4.
 */
internal class ArcRegionSwitchAuthSchemeProviderAdapter(private val config: ArcRegionSwitchClient.Config) : AuthSchemeResolver {
    override suspend fun resolve(operationName: String): List<AuthOption> = listOf(AuthOption(AuthSchemeId.AwsSigV4))
}
