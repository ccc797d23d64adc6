// Stand-in for the runtime's span interceptor: no telemetry provider is set, so it does nothing.
package aws.sdk.kotlin.runtime.http.interceptors

import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor

public object AwsSpanInterceptor : HttpInterceptor
