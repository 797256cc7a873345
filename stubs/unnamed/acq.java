// Stand-in for androidx ViewModelImpl (outside library, not rebuilt here).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The closeables a view model holds by key, closed when the view model is cleared. */
public final class acq {
    public final Map a = new LinkedHashMap();
    public volatile boolean c;
    public final Object d = new Object();

    /** Closes the closeable, if any. */
    public static void a(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Marks the holder cleared and closes everything it holds. */
    void clear() {
        c = true;
        synchronized (d) {
            for (Object closeable : a.values()) {
                a((AutoCloseable) closeable);
            }
            a.clear();
        }
    }
}
