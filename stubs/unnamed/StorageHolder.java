// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

/** Storage of the app built from its context: the data directory measured by the disk metric. */
public final class StorageHolder {
    public final Context context;
    public final StorageSource source;

    public StorageHolder(Context context) {
        this.context = context;
        this.source = new StorageSource(new StorageDirectory(context.getFilesDir().getParentFile()));
    }
}
