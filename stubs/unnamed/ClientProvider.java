// Stand-in for the Play services telemetry client supplier (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

/** Supplies one telemetry client for the API, made on first use. */
public final class ClientProvider implements ValueSupplier {
    private final Context context;
    private final ApiName options;
    private TelemetryClient client;

    public ClientProvider(Context context, ApiName options, int unusedKind, Object unusedExtra) {
        this.context = context;
        this.options = options;
    }

    @Override
    public synchronized Object get() {
        if (client == null) {
            client = new TelemetryClient(context, options);
        }
        return client;
    }
}
