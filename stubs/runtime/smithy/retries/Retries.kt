// Stand-in for the runtime's retries: a standard strategy (3 attempts, short backoff) and a policy that
// retries server errors (5xx), throttling (429) and I/O failures only.
package aws.smithy.kotlin.runtime.retries

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpResponse
import kotlinx.coroutines.delay
import java.io.IOException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

public enum class RetryDirective { Succeed, Fail, Retry }

/** Says whether an attempt's outcome ends the call or is worth another attempt. */
public fun interface RetryPolicy<in R> {
    public fun evaluate(result: Result<R>): RetryDirective
}

public object StandardRetryPolicy : RetryPolicy<Any?> {
    override fun evaluate(result: Result<Any?>): RetryDirective {
        val error = result.exceptionOrNull() ?: return RetryDirective.Succeed
        val status = ((error as? ServiceException)?.sdkErrorMetadata?.attributes?.getOrNull(ServiceErrorMetadata.ProtocolResponse) as? HttpResponse)?.status?.value
        val retryable = error is IOException || error.cause is IOException || status == 429 || (status != null && status >= 500)
        return if (retryable) RetryDirective.Retry else RetryDirective.Fail
    }
}

public interface RetryStrategy {
    public val maxAttempts: Int

    /** Runs [block] (given the attempt number, from 1) until [policy] ends it or the attempts run out. */
    public suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend (attempt: Int) -> R): R
}

public class StandardRetryStrategy(
    override val maxAttempts: Int = 3,
    private val initialBackoff: Duration = 20.milliseconds,
) : RetryStrategy {
    override suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend (attempt: Int) -> R): R {
        var attempt = 1
        while (true) {
            val result = runCatching { block(attempt) }
            if (attempt >= maxAttempts || policy.evaluate(result) != RetryDirective.Retry) return result.getOrThrow()
            delay(initialBackoff * (1 shl (attempt - 1)))
            attempt++
        }
    }
}
