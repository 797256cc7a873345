// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.List;

/**
 * Config of the flag storage as stored on the device: whether it is on, the storage kinds, the
 * shared-storage config bytes, the packages allowed to (or blocked from) reading shared snapshots,
 * the data folder and path, and the read options.
 */
public final class FlagPackageConfig {
    public final boolean enabled;
    public final List storageKinds;
    public final ByteString configBytes;
    public final String dataDir;
    public final String relativePath;
    public final List allowedPackages;
    public final List blockedPackages;
    public final boolean sharedStorageAllowed;
    public final boolean useRpc;
    public final boolean includeDevice;
    public final FlagMetadata readOptions;

    public FlagPackageConfig(boolean enabled, List storageKinds, ByteString configBytes, String dataDir, String relativePath,
            List allowedPackages, List blockedPackages, boolean sharedStorageAllowed, boolean useRpc, boolean includeDevice,
            FlagMetadata readOptions) {
        this.enabled = enabled;
        this.storageKinds = storageKinds;
        this.configBytes = configBytes;
        this.dataDir = dataDir;
        this.relativePath = relativePath;
        this.allowedPackages = allowedPackages;
        this.blockedPackages = blockedPackages;
        this.sharedStorageAllowed = sharedStorageAllowed;
        this.useRpc = useRpc;
        this.includeDevice = includeDevice;
        this.readOptions = readOptions;
    }
}
