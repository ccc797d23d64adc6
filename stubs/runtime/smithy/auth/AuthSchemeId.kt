// Stand-in for the runtime's auth scheme ids and options.
package aws.smithy.kotlin.runtime.auth

public data class AuthSchemeId(public val id: String) {
    public companion object {
        public val AwsSigV4: AuthSchemeId = AuthSchemeId("aws.auth#sigv4")
    }
}

/** One scheme that an operation may be signed with. */
public data class AuthOption(public val schemeId: AuthSchemeId)
