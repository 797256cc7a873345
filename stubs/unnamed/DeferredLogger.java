// Stand-in for Guava's LazyLogger (outside library, not rebuilt here).
package unnamed;

import java.util.logging.Logger;

/** A java.util.logging Logger made on first use. */
public final class DeferredLogger {
    private final String name;
    private volatile Logger logger;

    public DeferredLogger(Class owner) {
        this.name = owner.getName();
    }

    public Logger get() {
        Logger current = logger;
        if (current == null) {
            current = Logger.getLogger(name);
            logger = current;
        }
        return current;
    }
}
