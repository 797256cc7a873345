// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.Map;

/** Turns the flags loaded from files into the storage's loaded flags. */
public final class StorageFunction implements Callback2 {
    private final FlagStorage storage;
    private final StorageConfig config;
    private final int kind;

    public StorageFunction(FlagStorage storage, StorageConfig config, int kind) {
        this.storage = storage;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object apply(Object loaded) {
        storage.setLoaded((Map) loaded);
        return loaded;
    }
}
