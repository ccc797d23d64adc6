// Stand-in for the runtime's credentials and their provider.
package aws.smithy.kotlin.runtime.auth.awscredentials

import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.identity.IdentityProvider

/**
 * Unlike the runtime's credentials, these hold no expiration or provider name, only the keys and
 * an optional session token.
 */
public data class Credentials(
    public val accessKeyId: String,
    public val secretAccessKey: String,
    public val sessionToken: String? = null,
) : Identity

public interface CredentialsProvider : IdentityProvider {
    override suspend fun resolve(attributes: Attributes): Credentials
}
