// Stand-in for appcompat AlertDialog.resolveDialogTheme (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Picks the theme of a dialog. */
public final class DialogThemes {
    private DialogThemes() {
    }

    /** A theme id of 0x01000000 or above is used as is; otherwise the context theme's alert dialog theme. */
    public static int resolveTheme(Context context, int themeResId) {
        if (((themeResId >>> 24) & 0xff) >= 1) {
            return themeResId;
        }
        TypedValue value = new TypedValue();
        // The platform's android:alertDialogTheme attribute is read, whereas appcompat resolves
        // its own alertDialogTheme attribute.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
