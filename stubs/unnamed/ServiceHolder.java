// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

import java.util.function.Supplier;

/** Holder of the flag service: creates the process's flag client for a context. */
public final class ServiceHolder {
    public static final Supplier<ServiceHolder> instance = ServiceHolder::new;

    public FlagContext create(Context context) {
        return FlagStoreFactory.create(context);
    }
}
