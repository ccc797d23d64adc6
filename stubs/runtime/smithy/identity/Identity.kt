// Stand-in for the runtime's identities: what an auth scheme signs with, and where it comes from.
package aws.smithy.kotlin.runtime.identity

import aws.smithy.kotlin.runtime.collections.Attributes

public interface Identity

public interface IdentityProvider {
    public suspend fun resolve(attributes: Attributes): Identity
}
