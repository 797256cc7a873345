// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/** Direct-boot helpers: whether the user's credential-protected storage is still locked. */
public final class DirectBootUtils {
    public static int apiLevel = Build.VERSION.SDK_INT;

    private DirectBootUtils() {}

    public static boolean isLocked(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            return false;
        }
        UserManager userManager = context.getSystemService(UserManager.class);
        return userManager != null && !userManager.isUserUnlocked();
    }
}
