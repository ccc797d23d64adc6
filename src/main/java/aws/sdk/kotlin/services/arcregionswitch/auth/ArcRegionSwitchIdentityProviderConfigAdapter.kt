/*
 * Maps an auth scheme id to the identity provider that signs with it: SigV4 gets the config's
 * credentialsProvider, which Config defaults to an environment lookup.
 */
package aws.sdk.kotlin.services.arcregionswitch.auth

import aws.sdk.kotlin.services.arcregionswitch.ArcRegionSwitchClient
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.http.auth.IdentityProviderConfig
import aws.smithy.kotlin.runtime.identity.IdentityProvider

/**
 * Hands the SigV4 scheme the credentials provider from the client's config.
 */
internal class ArcRegionSwitchIdentityProviderConfigAdapter(private val config: ArcRegionSwitchClient.Config) : IdentityProviderConfig {
    /**
     * Any scheme other than SigV4 throws IllegalStateException naming the scheme id.
     */
    override fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider = when (schemeId) {
        AuthSchemeId.AwsSigV4 -> config.credentialsProvider
        else -> throw IllegalStateException("No identity provider for auth scheme ${schemeId.id}")
    }
}
