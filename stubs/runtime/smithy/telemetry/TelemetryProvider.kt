// Stand-in for the runtime's telemetry: no provider is set here, so it records nothing.
package aws.smithy.kotlin.runtime.telemetry

public interface TelemetryProvider {
    public companion object {
        public val None: TelemetryProvider = object : TelemetryProvider {}
    }
}
