// Stand-in for Play services' client-throttling telemetry event data (outside library, not rebuilt here).
package com.google.android.gms.common.internal;

/** One throttling event of an API client: the method and when it was throttled. */
public final class ClientThrottlingTelemetryData$ClientThrottlingEventData {
    public final int methodKey;
    public final long timestampMillis;

    public ClientThrottlingTelemetryData$ClientThrottlingEventData(int methodKey, long timestampMillis) {
        this.methodKey = methodKey;
        this.timestampMillis = timestampMillis;
    }
}
