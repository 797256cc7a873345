// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

/** Builder of a flag context; unset suppliers are filled with defaults when it is built. */
public final class FlagContextBuilder {
    public Context context;
    public FlagStore storage;
    public ValueSupplier deviceIdSupplier;
    public ValueSupplier storeProviderSupplier;
    public ValueSupplier eventLoggerSupplier;
    public ValueSupplier gmsInfoSupplier;

    public FlagContextBuilder() {}
}
