// Stand-in for Guava's empty ImmutableSet (outside library, not rebuilt here).
package unnamed;

import java.util.Collections;

/** Holds the shared empty ComponentSet; a is the same instance as INSTANCE. */
public final class EmptyImmutableSet {
    public static final ComponentSet INSTANCE = new ComponentSet(Collections.emptySet());
    public static final ComponentSet a = INSTANCE;

    private EmptyImmutableSet() {
    }
}
