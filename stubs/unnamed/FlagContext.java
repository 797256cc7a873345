// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Context of the flag client in this process: the app context, its flag storage and config store,
 * the snapshot registry, and suppliers of the device id (the flag server client), the stores, the
 * file reader and the Play services app info.
 */
public final class FlagContext {
    /** The process's flag context once one was built. */
    public static final AtomicReference instanceRef = new AtomicReference();
    /** The store a new context starts with (none). */
    public static FlagStore defaultStorage;

    private static final ScheduledExecutor EXECUTOR = DeviceTypeValues.listeningService(
            Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "flags");
                thread.setDaemon(true);
                return thread;
            }));

    public final Context context;
    public final Context appContext;
    public final FlagStore store;
    public final FlagStorage storage;
    public final ConfigStore configStore;
    public final SnapshotRegistry registry = new SnapshotRegistry();
    public final ValueSupplier deviceIdSupplier;
    public final ValueSupplier storeProviderSupplier;
    public final ValueSupplier eventLoggerSupplier;
    public final ValueSupplier appInfo;
    /** Supplies the listener told about flag changes; none is installed. */
    public final ValueSupplier listenerSupplier = () -> null;
    private final FileStorage fileStorage = new FileStorage();

    public FlagContext(Context context, FlagStore store, ValueSupplier deviceIdSupplier, ValueSupplier storeProviderSupplier,
            ValueSupplier eventLoggerSupplier, ValueSupplier gmsInfoSupplier) {
        this.context = context;
        Context app = context.getApplicationContext();
        this.appContext = app != null ? app : context;
        this.store = store;
        this.deviceIdSupplier = deviceIdSupplier;
        this.storeProviderSupplier = storeProviderSupplier;
        this.eventLoggerSupplier = eventLoggerSupplier;
        this.appInfo = gmsInfoSupplier;
        this.storage = new FlagStorage(this);
        this.configStore = new ConfigStore(appContext, () -> EXECUTOR, eventLoggerSupplier, gmsInfoSupplier);
        instanceRef.compareAndSet(null, this);
    }

    /** The process's flag context, built with the default suppliers on first use. */
    public static FlagContext getOrCreate(Context context) {
        FlagContext current = (FlagContext) instanceRef.get();
        if (current != null) {
            return current;
        }
        new SwitchProvider(context, 14).get();
        return (FlagContext) instanceRef.get();
    }

    public Executor executor() {
        return EXECUTOR;
    }

    public DeviceId deviceId() {
        return (DeviceId) deviceIdSupplier.get();
    }

    public FileStorage fileStorage() {
        return fileStorage;
    }
}
