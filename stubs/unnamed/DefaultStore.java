// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The empty set of custom main processes: the package's own process is the main one. */
public final class DefaultStore extends AbstractSet<CustomMainProcess> {
    @Override
    public Iterator<CustomMainProcess> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
