// Stand-in for Play services' TelemetryLoggingOptions (outside library, not rebuilt here).
package unnamed;

/** Names the API whose telemetry a client logs, e.g. "auth:gau". */
public final class ApiName {
    public final String api;

    public ApiName(String api) {
        this.api = api;
    }
}
