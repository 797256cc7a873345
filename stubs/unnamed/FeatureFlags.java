// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

import java.util.function.Supplier;

/**
 * Generated accessors of three boolean flags of the monitoring library's config package, read from
 * the package's snapshot (false when no value is stored).
 */
public final class FeatureFlags {
    private static final FlagStoreProvider STORE = new FlagStoreBuilder(context -> ServiceLookup.PACKAGE).build();

    public static final Supplier<FeatureFlags> instance = FeatureFlags::new;

    public Object firstValue(Context context) {
        return ServiceLookup.read(context, STORE, "first_value");
    }

    public Object secondValue(Context context) {
        return ServiceLookup.read(context, STORE, "second_value");
    }

    public Object thirdValue(Context context) {
        return ServiceLookup.read(context, STORE, "third_value");
    }
}
