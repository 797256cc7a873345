// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Process-wide registry of loaded snapshots: bytes by store name and by flag key. */
public final class SnapshotRegistry {
    public final AtomicBoolean hookInstalled = new AtomicBoolean();
    public final ConcurrentMap byName = new ConcurrentHashMap();
    public final ConcurrentMap byKey = new ConcurrentHashMap();
}
