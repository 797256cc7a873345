// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Loads the flag storage through the task service when files cannot be used directly. */
public final class StorageLoader implements Callable<Object> {
    private final FlagStorage storage;
    private final StorageConfig config;

    public StorageLoader(FlagStorage storage, StorageConfig config) {
        this.storage = storage;
        this.config = config;
    }

    @Override
    public Object call() throws Exception {
        Map flags = ContextUtils.loadNow(storage.context, new HashMap());
        storage.setLoaded(flags);
        return flags;
    }
}
