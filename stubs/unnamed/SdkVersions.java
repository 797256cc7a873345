// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.os.Build;

/** SDK-level checks of the flag storage. */
public final class SdkVersions {
    private SdkVersions() {}

    /** Whether device-protected storage exists (API 24 and up). */
    public static boolean supportsDeviceStorage() {
        return Build.VERSION.SDK_INT >= 24;
    }
}
