/*
 * Collects the settings for a flag store, namely a callback, global and legacy switches and a key
 * set, and packs them into the FlagOptions held by a new FlagStoreProvider.
 */
package unnamed;

import java.util.Set;

public final class FlagStoreBuilder {
    public boolean global = false;
    public boolean legacy = false;
    private final Callback2 callback;
    private ComponentSet keys = EmptyImmutableSet.INSTANCE;

    public FlagStoreBuilder(Callback2 callback) {
        this.callback = callback;
    }

    public final FlagStoreProvider build() {
        return new FlagStoreProvider(new FlagOptions(this.callback, this.global, this.legacy, this.keys));
    }

    public final void setKeys(Set set) {
        this.keys = ComponentSet.copyOf(set);
    }
}
