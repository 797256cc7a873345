/*
 * Resolves its options to a single FlagStore per resolved name, shared through the cache in
 * FlagStore.CONFIG_KEY. It then keeps that store and replaces its options with the DEFAULT_OPTIONS
 * sentinel, so later calls skip the lookup and return the kept store.
 */
package unnamed;

import android.os.Build;



public final class FlagStoreProvider {
    private volatile FlagOptions options;
    private FlagStore store;

    public FlagStoreProvider(FlagOptions flagOptions) {
        this.options = flagOptions;
    }

    public final FlagStore forContext(FlagContext flagContext) {
        Preconditions.checkState(true);
        FlagOptions flagOptions = this.options;
        FlagOptions defaultOptions = FlagStore.DEFAULT_OPTIONS;
        if (flagOptions != defaultOptions) {
            ConfigKey configKey = FlagStore.CONFIG_KEY;
            DeviceId holder;
            if (Build.VERSION.SDK_INT >= 24) {
                boolean[] created = new boolean[1];
                // computeIfAbsent builds a holder only for a new name, and RegistryFactory sets
                // created[0] so that registration runs only for the call that created it.
                holder = (DeviceId) configKey.cache.computeIfAbsent(
                        flagOptions.resolveName(flagContext.context), new RegistryFactory(flagContext, flagOptions, created));
                if (created[0]) {
                    configKey.register(flagContext, flagOptions);
                }
            } else {
                // Before API 24 a store is built up front. If putIfAbsent finds an existing
                // holder, the new store is discarded and registration is skipped.
                FlagStore flagStore = new FlagStore(flagContext, flagOptions);
                boolean ignored = flagOptions.unused;
                holder = new DeviceId(flagStore, (char[]) null);
                DeviceId existing = (DeviceId) configKey.cache.putIfAbsent(flagStore.name, holder);
                if (existing == null) {
                    configKey.register(flagContext, flagOptions);
                } else {
                    holder = existing;
                }
            }
            Preconditions.checkState(true);
            this.store = (FlagStore) holder.value;
            // Options are volatile, so other threads see the sentinel after the store has been
            // assigned.
            this.options = defaultOptions;
        }
        return this.store;
    }
}
