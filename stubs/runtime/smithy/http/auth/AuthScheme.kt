// Stand-in for the runtime's HTTP auth: schemes, their signers, and how an operation picks one.
package aws.smithy.kotlin.runtime.http.auth

import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigner
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.identity.IdentityProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public interface HttpSigner {
    public suspend fun sign(context: ExecutionContext, request: HttpRequestBuilder, identity: Identity)
}

public interface AuthScheme {
    public val schemeId: AuthSchemeId
    public val signer: HttpSigner
    public fun identityProvider(identityProviderConfig: IdentityProviderConfig): IdentityProvider =
        identityProviderConfig.identityProviderForScheme(schemeId)
}

/** Chooses, per operation, the schemes that may sign it, in order of preference. */
public interface AuthSchemeResolver {
    public suspend fun resolve(operationName: String): List<AuthOption>
}

/** Hands each scheme the provider of the identity it signs with. */
public interface IdentityProviderConfig {
    public fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider
}

/** The SigV4 scheme: signs with [signer] for [serviceName]. */
public class SigV4AuthScheme(awsSigner: AwsSigner, public val serviceName: String) : AuthScheme {
    override val schemeId: AuthSchemeId = AuthSchemeId.AwsSigV4
    override val signer: HttpSigner = object : HttpSigner {
        override suspend fun sign(context: ExecutionContext, request: HttpRequestBuilder, identity: Identity) =
            awsSigner.sign(context, request, identity, serviceName)
    }
}
