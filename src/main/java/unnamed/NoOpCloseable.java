/*
 * Provides a Closeable whose close() has an empty body, so closing it any number of times has no
 * effect.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

final class NoOpCloseable extends ObfuscatedBase implements Closeable {
    public NoOpCloseable() {
        new AtomicBoolean();
    }

    @Override
    public final void close() {
    }
}
