// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Disk-space metric source with its root directory. */
public final class StorageSource {
    public final StorageDirectory rootDirectory;

    public StorageSource(StorageDirectory rootDirectory) {
        this.rootDirectory = rootDirectory;
    }
}
