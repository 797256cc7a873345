// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A flag snapshot, in one of two shapes. A source (built from a flag context) names a config
 * package and loads or fetches its snapshot; its data is the Uri of the package's local snapshot
 * file. A loaded snapshot (built from a stored message) holds the flag values by name, its config
 * name, the read status and the message bytes.
 */
public final class FlagSnapshot {
    public final Object holder;
    public final Object name;
    public final Object detail;
    public final Object data;
    public final boolean global;
    private final boolean loaded;
    /** Metric transmitter and context of a snapshot sent to the lifeboat receiver. */
    public Object transmitter;
    public Object context;

    public FlagSnapshot(FlagContext flagContext, String name, String subName, boolean global) {
        this.holder = flagContext;
        this.name = name;
        this.detail = subName;
        this.global = global;
        this.context = flagContext.appContext;
        UriBuilder uri = new UriBuilder(flagContext.appContext).setDirectory("phenotype")
                .setFileName((subName == null || subName.isEmpty() ? name : name + "@" + subName).replace('#', '_') + ".pb");
        if (global && SdkVersions.supportsDeviceStorage()) {
            uri.setDeviceProtected();
        }
        this.data = uri.build();
        this.loaded = false;
    }

    public FlagSnapshot(StorageInfo storageInfo, ConnectionConfig status) {
        this(storageInfo.entries, storageInfo.config_, status, storageInfo.toByteArray(), storageInfo != StorageInfo.DEFAULT_INSTANCE);
    }

    public FlagSnapshot(SharedSnapshot shared, ConnectionConfig status) {
        this(shared.entries, shared.config_, status, shared.toByteArray(), shared != SharedSnapshot.DEFAULT);
    }

    private FlagSnapshot(Object entries, String configName, ConnectionConfig status, byte[] bytes, boolean loaded) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Object item : (List) entries) {
            StorageEntry entry = (StorageEntry) item;
            if (entry.value_ != null) {
                values.put(entry.text_, entry.value_);
            }
        }
        this.holder = Collections.unmodifiableMap(values);
        this.name = configName;
        this.detail = status;
        this.data = ByteString.copyFrom(bytes);
        this.global = false;
        this.loaded = loaded;
    }

    /** Whether this snapshot was read from storage rather than being the empty default. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Reads the stored snapshot of this source, the empty default when there is none. */
    StorageInfo readStored() {
        FlagContext flagContext = (FlagContext) holder;
        try {
            return (StorageInfo) flagContext.fileStorage().read((Uri) data, ProtoFileParser.of(StorageInfo.DEFAULT_INSTANCE));
        } catch (IOException | RuntimeException e) {
            return StorageInfo.DEFAULT_INSTANCE;
        }
    }

    /** Loads the snapshot of the source for an account (the input). */
    public ListenableFuture load(String account) {
        FlagContext flagContext = (FlagContext) holder;
        return DeviceTypeValues.submitCallable(this::readStored, flagContext.executor());
    }

    /** Asks the flag server for the package's newest snapshot. */
    public ListenableFuture fetch(String namespace) {
        FlagContext flagContext = (FlagContext) holder;
        DeviceIdSource server = (DeviceIdSource) flagContext.deviceId().value;
        return DeviceTypeValues.submitCallable(() -> server.fetchSnapshot(this), flagContext.executor());
    }
}
