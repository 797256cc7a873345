// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

import java.util.function.Supplier;

/**
 * Generated accessors of two boolean flags of the monitoring library's config package: each reads
 * its flag from the package's snapshot and is false when no value is stored.
 */
public final class ServiceLookup {
    static final String PACKAGE = "com.google.android.libraries.performance.primes";
    private static final FlagStoreProvider STORE = new FlagStoreBuilder(context -> PACKAGE).build();

    public static final Supplier<ServiceLookup> instance = ServiceLookup::new;

    public Object primaryValue(Context context) {
        return read(context, STORE, "primary_value");
    }

    public Object secondaryValue(Context context) {
        return read(context, STORE, "secondary_value");
    }

    /** Reads a boolean flag of the package once the process's flag client exists. */
    static Object read(Context context, FlagStoreProvider store, String name) {
        FlagStoreFactory.create(context);
        return new CachedFlagValue(PACKAGE, name, store, false).get();
    }
}
