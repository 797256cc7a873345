/*
 * Resolves one process-wide FlagsService in a static initializer. It looks up implementations
 * through ServiceLoader, fails if more than one is registered, and falls back to
 * DefaultFlagsService when none is found.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Iterator;
import java.util.ServiceLoader;

public final class FlagsServiceHolder {
    public static final FlagsService flagsService;

    static {
        FlagsService service = null;
        // ServiceLoader reads the class path, so disk reads are allowed for this thread, and
        // finally restores the previous policy even if loading throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            Iterator<FlagsService> flagServices = ServiceLoader.load(FlagsService.class, FlagsService.class.getClassLoader()).iterator();
            if (flagServices.hasNext()) {
                service = flagServices.next();
                // A second provider makes checkState throw, which fails class initialization.
                Preconditions.checkState(!flagServices.hasNext(), "Expected at most one FlagsService");
            }
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
        if (service == null) {
            service = new DefaultFlagsService();
        }
        flagsService = service;
    }
}
