// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/** Marks fixes completed or attempted through the Play services AppDoctor content provider. */
public final class FixStatusClient {
    public final ContentProviderClient provider;
    private final String packageName;

    public FixStatusClient(Context context) {
        this.packageName = context.getPackageName();
        this.provider = context.getContentResolver()
                .acquireUnstableContentProviderClient(Uri.parse("content://com.google.android.gms.appdoctor"));
    }

    /** Arguments naming the calling package, to which the fix id is added. */
    public Bundle newArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("com.google.android.gms.common.appdoctor.package", packageName);
        return bundle;
    }
}
