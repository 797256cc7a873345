// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Names of the storage folders measured by the disk-usage metric. */
public final class StorageLocations {
    public static String[] names = {"files", "cache", "external_files", "external_cache"};

    private StorageLocations() {}
}
