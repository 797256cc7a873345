// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.Collections;
import java.util.List;

/** Configuration of the (per-user) flag storage: which kinds may be used and when it was last synced. */
public class StorageConfig {
    /** Converts a stored kind number to its StorageKind. */
    public static final ConvertedList.Converter KIND_CONVERTER =
            number -> StorageKind.forNumber(((Number) number).intValue());

    public final List storageKinds;
    public final boolean sharedEnabled;
    public final boolean disabled;
    public final long lastSyncMillis;

    public StorageConfig(List storageKinds, boolean sharedEnabled, boolean disabled, long lastSyncMillis) {
        this.storageKinds = Collections.unmodifiableList(storageKinds);
        this.sharedEnabled = sharedEnabled;
        this.disabled = disabled;
        this.lastSyncMillis = lastSyncMillis;
    }
}
