// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the declarative flag registration: the config packages the app registers in its manifest
 * meta-data under keys "com.google.android.gms.phenotype.registration.PACKAGE".
 */
public final class RegisteredPackages {
    private static final String PREFIX = "com.google.android.gms.phenotype.registration.";

    private RegisteredPackages() {}

    public static Map load(Context context) {
        Map<String, Object> packages = new HashMap<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if (key.startsWith(PREFIX)) {
                        packages.put(key.substring(PREFIX.length()), metaData.get(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
        return packages;
    }
}
