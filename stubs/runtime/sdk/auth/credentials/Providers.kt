// Stand-in for the runtime's credentials providers: fixed credentials, and credentials read from the environment.
package aws.sdk.kotlin.runtime.auth.credentials

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.collections.Attributes

/** Always answers the credentials it was given. */
public class StaticCredentialsProvider(public val credentials: Credentials) : CredentialsProvider {
    override suspend fun resolve(attributes: Attributes): Credentials = credentials

    public class Builder {
        public var accessKeyId: String? = null
        public var secretAccessKey: String? = null
        public var sessionToken: String? = null

        public fun build(): StaticCredentialsProvider = StaticCredentialsProvider(
            Credentials(
                requireNotNull(accessKeyId) { "accessKeyId is required" },
                requireNotNull(secretAccessKey) { "secretAccessKey is required" },
                sessionToken,
            ),
        )
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StaticCredentialsProvider = Builder().apply(block).build()
    }
}

/** Reads AWS_ACCESS_KEY_ID, AWS_SECRET_ACCESS_KEY and AWS_SESSION_TOKEN when asked. */
public class EnvironmentCredentialsProvider(private val getenv: (String) -> String? = System::getenv) : CredentialsProvider {
    /**
     * A variable that is not set throws IllegalStateException in this stub, unlike the SDK's
     * provider, which throws ProviderConfigurationException.
     */
    override suspend fun resolve(attributes: Attributes): Credentials = Credentials(
        getenv("AWS_ACCESS_KEY_ID") ?: throw IllegalStateException("AWS_ACCESS_KEY_ID is not set"),
        getenv("AWS_SECRET_ACCESS_KEY") ?: throw IllegalStateException("AWS_SECRET_ACCESS_KEY is not set"),
        getenv("AWS_SESSION_TOKEN"),
    )
}
