// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Resolves the config package name used for a flag package: an app may name another one in its
 * manifest meta-data under the flag package's name; otherwise the flag package is its own.
 */
public final class ContextLookup {
    private ContextLookup() {}

    public static String lookup(Context context, String flagPackage) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                String configured = metaData.getString(flagPackage);
                if (configured != null && !configured.isEmpty()) {
                    return configured;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed; fall through to the default.
        }
        return flagPackage;
    }
}
