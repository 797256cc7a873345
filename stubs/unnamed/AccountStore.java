// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/** Per-flag-context store of the client sessions (accounts) that read each config package. */
public final class AccountStore {
    private static final Map<FlagContext, AccountStore> STORES = new WeakHashMap<>();

    private volatile SessionState state = SessionState.DEFAULT_INSTANCE;

    private AccountStore() {}

    public static synchronized AccountStore forContext(FlagContext flagContext) {
        AccountStore store = STORES.get(flagContext);
        if (store == null) {
            store = new AccountStore();
            STORES.put(flagContext, store);
        }
        return store;
    }

    /** Replaces the stored state by the function's result, on the executor. */
    public ListenableFuture update(Callback2 transform, Executor executor) {
        return DeviceTypeValues.submitCallable(() -> {
            synchronized (this) {
                state = (SessionState) transform.apply(state);
                return state;
            }
        }, executor);
    }
}
