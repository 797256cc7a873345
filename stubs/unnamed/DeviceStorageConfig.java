// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.Collections;
import java.util.List;

/** Configuration of the device-protected (global) flag storage. */
public final class DeviceStorageConfig {
    /** Converts a stored kind number to its StorageKind. */
    public static final ConvertedList.Converter KIND_CONVERTER = StorageConfig.KIND_CONVERTER;

    public final List storageKinds;
    public final boolean sharedEnabled;
    public final boolean disabled;

    public DeviceStorageConfig(List storageKinds, boolean sharedEnabled, boolean disabled) {
        this.storageKinds = Collections.unmodifiableList(storageKinds);
        this.sharedEnabled = sharedEnabled;
        this.disabled = disabled;
    }
}
