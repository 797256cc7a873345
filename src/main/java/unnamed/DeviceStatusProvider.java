/*
 * Each get asks the context from contextProvider for the BluetoothManager system service and
 * returns that manager's adapter, so the lookup runs on every call rather than once. Because the
 * context is fetched at call time, it need not exist when the provider is built.
 */
package unnamed;

import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * The graph's binding of the device's Bluetooth status (kind 4): the adapter of the context's
 * BluetoothManager. The executor, channel and default providers are the other inputs the graph
 * hands it.
 */
public final class DeviceStatusProvider implements Factory {
    private final DependencyProvider contextProvider;

    public DeviceStatusProvider(DependencyProvider contextProvider, DependencyProvider executorProvider,
            DependencyProvider channelProvider, DependencyProvider defaultProvider, int kind, int[] unused) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = (Context) contextProvider.get();
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }
}
