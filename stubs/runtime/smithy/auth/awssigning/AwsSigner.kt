// Stand-in for the runtime's SigV4 signer. Request signing belongs to a sign-in service, which is not rebuilt:
// this plain stand-in writes the date and an Authorization header naming the access key id, region and
// service; it computes no signature, and nothing checks one.
package aws.smithy.kotlin.runtime.auth.awssigning

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

public object AwsSigningAttributes {
    public val SigningRegion: AttributeKey<String> = AttributeKey("SigningRegion")
    public val SigningService: AttributeKey<String> = AttributeKey("SigningService")
    public val CredentialsProvider: AttributeKey<CredentialsProvider> = AttributeKey("CredentialsProvider")
}

public interface AwsSigner {
    public suspend fun sign(context: ExecutionContext, request: HttpRequestBuilder, identity: Identity, serviceName: String)
}

public object DefaultAwsSigner : AwsSigner {
    override suspend fun sign(context: ExecutionContext, request: HttpRequestBuilder, identity: Identity, serviceName: String) {
        val credentials = identity as? Credentials ?: throw IllegalArgumentException("SigV4 needs credentials, got $identity")
        val region = context.getOrNull(AwsSigningAttributes.SigningRegion) ?: throw IllegalStateException("No signing region")
        val service = context.getOrNull(AwsSigningAttributes.SigningService) ?: serviceName
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        request.headers["X-Amz-Date"] = now.format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"))
        credentials.sessionToken?.let { request.headers["X-Amz-Security-Token"] = it }
        val scope = "${now.format(DateTimeFormatter.BASIC_ISO_DATE).take(8)}/$region/$service/aws4_request"
        request.headers["Authorization"] = "AWS4-HMAC-SHA256 Credential=${credentials.accessKeyId}/$scope"
    }
}
