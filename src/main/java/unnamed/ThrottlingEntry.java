/*
 * Pairs one client throttling event's data with a timestamp held as a long.
 */
package unnamed;

import com.google.android.gms.common.internal.ClientThrottlingTelemetryData$ClientThrottlingEventData;

final class ThrottlingEntry {
    ClientThrottlingTelemetryData$ClientThrottlingEventData eventData;
    long timestamp;
}
