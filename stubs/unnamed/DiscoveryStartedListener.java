// Stand-in for the Play services Nearby Connections start-discovery success listener (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.nearby.connection.DiscoveryOptions;

/**
 * Success listener of a startDiscovery registration; it keeps the options discovery was started
 * with, and the start needs no follow-up once the registration succeeded.
 */
public final class DiscoveryStartedListener implements SuccessListener {
    public final DiscoveryOptions options;

    public DiscoveryStartedListener(DiscoveryOptions options) {
        this.options = options;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
