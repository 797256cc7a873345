// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.Collections;

/** Storage configuration used when none is configured: no shared storage, never synced. */
public final class DefaultStorageConfig extends StorageConfig {
    public DefaultStorageConfig() {
        super(Collections.emptyList(), false, false, 0L);
    }
}
