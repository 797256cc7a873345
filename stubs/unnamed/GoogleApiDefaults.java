// Stand-in for Play services' GoogleApi.Settings.DEFAULT_SETTINGS (outside library, not rebuilt here).
package unnamed;

import android.os.Looper;

/** Default settings of a GoogleApi: calls are sent from the main looper. */
public final class GoogleApiDefaults {
    public static final GoogleApiDefaults SETTINGS = new GoogleApiDefaults();

    /** Looper whose thread runs the client's callbacks; null means the main looper. */
    public final Looper looper = null;

    private GoogleApiDefaults() {
    }
}
