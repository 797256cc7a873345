// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Process-wide list of hooks consulted when a flag is read. */
public final class HookList {
    private static final HookList INSTANCE = new HookList();

    public final List hooks = new CopyOnWriteArrayList();

    private HookList() {}

    public static HookList getInstance() {
        return INSTANCE;
    }
}
