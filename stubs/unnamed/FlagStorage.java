// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/** Flag storage of a flag context: the stored flags, loaded once from files or through a task service. */
public final class FlagStorage {
    public final Context context;
    /** Supplies the configured storage config; none is configured. */
    public final ValueSupplier configProvider = () -> null;
    public final LazyValue executorProvider;
    public final ValueSupplier serviceProvider;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();
    public volatile int registeredMask;
    public volatile ListenableFuture loadResult;
    /** The loaded flags by config package, once loaded. */
    public volatile Map loaded;

    public FlagStorage(FlagContext flagContext) {
        this.context = flagContext.appContext;
        this.executorProvider = flagContext::executor;
        ScheduledExecutor service = DeviceTypeValues.listeningService(Executors.newSingleThreadScheduledExecutor());
        this.serviceProvider = () -> service;
    }

    /** Takes the loaded flags and tells the backing listeners. */
    void setLoaded(Map flags) {
        this.loaded = flags;
        for (Object listener : listeners) {
            if (listener instanceof PrefsBacking) {
                ((PrefsBacking) listener).onLoaded();
            }
        }
    }
}
