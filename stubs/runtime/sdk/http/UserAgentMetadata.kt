// Stand-in for the runtime's user agent metadata: the service, its version, the platform and the app id.
package aws.sdk.kotlin.runtime.http

public data class ApiMetadata(public val serviceId: String, public val version: String)

public class AwsUserAgentMetadata(public val userAgent: String) {
    public companion object {
        public fun fromEnvironment(apiMetadata: ApiMetadata, appId: String? = null): AwsUserAgentMetadata = AwsUserAgentMetadata(
            buildString {
                append("api/${apiMetadata.serviceId.replace(' ', '-').lowercase()}#${apiMetadata.version}")
                append(" os/${System.getProperty("os.name").replace(' ', '-').lowercase()}")
                append(" lang/kotlin#${KotlinVersion.CURRENT} lang/java#${System.getProperty("java.version")}")
                appId?.let { append(" app/$it") }
            },
        )
    }
}
