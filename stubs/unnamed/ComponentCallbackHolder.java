// Stand-in for Guava's SingletonImmutableSet (outside library, not rebuilt here).
package unnamed;

import java.util.Collections;

/** A ComponentSet of exactly one element. */
public final class ComponentCallbackHolder extends ComponentSet {
    public ComponentCallbackHolder(Object element) {
        super(Collections.singleton(checked(element)));
    }

    private static Object checked(Object element) {
        if (element == null) {
            throw new NullPointerException();
        }
        return element;
    }
}
