/*
 * Constant Feature descriptors for three telemetry capabilities, each with 1L, gathered in
 * telemetryFeatures; that array reads the static fields above it, so it must stay declared after
 * them.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {

    public static final Feature clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1L, true);
    public static final Feature clientNotificationTelemetryFeature = new Feature("CLIENT_NOTIFICATION_TELEMETRY", 1L, true);
    public static final Feature clientThrottlingTelemetryFeature = new Feature("CLIENT_THROTTLING_TELEMETRY", 1L, false);
    public static final Feature[] telemetryFeatures = {TelemetryFeatures.clientTelemetryFeature, TelemetryFeatures.clientNotificationTelemetryFeature, TelemetryFeatures.clientThrottlingTelemetryFeature};
}
