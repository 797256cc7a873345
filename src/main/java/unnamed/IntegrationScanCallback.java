/*
 * Relays scan hits to the integration activity's resultCallback with the RSSI and session, and
 * only logs scan failures.
 */
package unnamed;

import android.util.Log;

import com.google.location.nearby.apps.fastpair.validator.ui.integration.IntegrationActivity;

import java.util.function.BiConsumer;

public final class IntegrationScanCallback extends Callbacks {
    final IntegrationActivity activity;

    public IntegrationScanCallback(IntegrationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onScanFailed(int errorCode) {
        Log.w("IntegrationActivity", CommonUtils.join(errorCode, "onScanFailed:"));
    }

    @Override
    public final void onDeviceFound(int rssi, BleSession eventCallback) {
        IntegrationActivity integrationActivity = activity;
        BiConsumer biConsumer = integrationActivity.resultCallback;
        // With no callback installed the found device is dropped, so a hit that arrives before the
        // activity sets one is lost.
        if (biConsumer != null) {
            biConsumer.accept(rssi, eventCallback);
        }
    }
}
