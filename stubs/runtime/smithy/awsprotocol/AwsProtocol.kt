// Stand-in for the runtime's protocol helpers: the region key, error details, and error metadata.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

public object AwsAttributes {
    public val Region: AttributeKey<String> = AttributeKey("Region")
}

/** What an error body says: its code, its message and the request id. */
public data class AwsErrorDetails(public val code: String?, public val message: String?, public val requestId: String?)

/** The response with its body replaced by [payload], which has already been read. */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { HttpBody.fromBytes(it) } ?: HttpBody.Empty)

/** Records on [exception] the response it came from and what its error body said. */
public fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: AwsErrorDetails?) {
    if (exception !is ServiceException) return
    val attributes = exception.sdkErrorMetadata.attributes
    attributes[ServiceErrorMetadata.ProtocolResponse] = response
    (errorDetails?.requestId ?: response.headers["x-amzn-requestid"])?.let { attributes[ServiceErrorMetadata.RequestId] = it }
    errorDetails?.code?.let { attributes[ServiceErrorMetadata.ErrorCode] = it }
    errorDetails?.message?.let { attributes[ServiceErrorMetadata.ErrorMessage] = it }
}

/** The receiver form of [setAseErrorMetadata]. */
@JvmName("setAseErrorMetadataOn")
public fun Any.setAseErrorMetadata(response: HttpResponse, errorDetails: AwsErrorDetails?): Unit =
    setAseErrorMetadata(this, response, errorDetails)
