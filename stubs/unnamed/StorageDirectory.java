// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import java.io.File;

/** The root directory measured by the disk-space metric. */
public final class StorageDirectory {
    private final File directory;

    public StorageDirectory(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }
}
