// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

/** Options of a flag store: how its name is found, whether it is global or legacy, and its keys. */
public final class FlagOptions {
    private final Callback2 naming;
    public final boolean global;
    public final boolean legacy;
    public final ComponentSet keys;
    public final boolean unused = false;

    public FlagOptions(Callback2 naming, boolean global, boolean legacy, ComponentSet keys) {
        this.naming = naming;
        this.global = global;
        this.legacy = legacy;
        this.keys = keys;
    }

    /** The store's config package name for the context. */
    public String resolveName(Context context) {
        return (String) naming.apply(context);
    }
}
