// Stand-in for the cache-directory supplier of Volley.newRequestQueue (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import java.io.File;

/** Supplies the "volley" folder in the app's cache directory, resolved when first needed. */
public final class CacheDirProvider {
    private final Context context;
    private File directory;

    public CacheDirProvider(Context context) {
        this.context = context;
    }

    public File get() {
        if (directory == null) {
            directory = new File(context.getCacheDir(), "volley");
        }
        return directory;
    }
}
