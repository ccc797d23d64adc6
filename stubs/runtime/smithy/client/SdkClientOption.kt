// Stand-in for the runtime's client options: the context keys the client fills, and their types.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.collections.AttributeKey
import java.util.UUID

public object SdkClientOption {
    public val ClientName: AttributeKey<String> = AttributeKey("ClientName")
    public val LogMode: AttributeKey<LogMode> = AttributeKey("LogMode")
    public val LogRedactedHeaders: AttributeKey<Boolean> = AttributeKey("LogRedactedHeaders")
    public val IdempotencyTokenProvider: AttributeKey<IdempotencyTokenProvider> = AttributeKey("IdempotencyTokenProvider")
}

/** What the client logs; nothing logs in this stand-in, so the mode is only carried. */
public enum class LogMode { Default }

/** Makes the tokens that idempotent operations send. */
public fun interface IdempotencyTokenProvider {
    public fun generateToken(): String

    public companion object {
        public val Default: IdempotencyTokenProvider = IdempotencyTokenProvider { UUID.randomUUID().toString() }
    }
}
