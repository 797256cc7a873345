// Stand-in for kotlin.collections.EmptyMap (outside library, not rebuilt here).
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The shared empty read-only map that Kotlin's emptyMap() returns. */
public final class fek extends AbstractMap implements Serializable, EntryMarker {
    public static final fek a_2 = new fek();

    /**
     * Lacks Kotlin's readResolve, so a deserialized map is a new instance.
     */
    private fek() {}

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
