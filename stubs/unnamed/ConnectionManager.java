// Stand-in for appcompat AppCompatDelegateImpl (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;

/**
 * The AppCompat side of a window: window features, the action-mode bar with its fade animator,
 * and night mode that follows battery saver.
 */
public class ConnectionManager {
    public final Context context;
    public final Window window;
    /** The action-mode bar. */
    public View contentView;
    /** Same as contentView. */
    public View view;
    /** Fade of the action-mode bar. */
    public ViewPropertyAnimator fadeAnimator;
    /** Same as fadeAnimator. */
    public ViewPropertyAnimator animator;
    /** Whether night mode is on (battery saver on). */
    public boolean night;
    private final PowerSaveListener powerSaveListener;

    public ConnectionManager(Context context, Window window) {
        this.context = context;
        this.window = window;
        this.powerSaveListener = new PowerSaveListener(this, context);
        this.night = powerSaveListener.powerManager != null && powerSaveListener.powerManager.isPowerSaveMode();
        powerSaveListener.register();
    }

    public boolean requestWindowFeature(int featureId) {
        // Every feature goes straight to the window here; AppCompatDelegateImpl handles AppCompat
        // features such as the support action bar itself.
        return window.requestFeature(featureId);
    }

    /** Battery saver changed: night mode follows it and the configuration is updated. */
    public void onPowerSaveModeChanged() {
        PowerManager powerManager = powerSaveListener.powerManager;
        // Night mode always follows battery saver here; in AppCompat that happens only under
        // MODE_NIGHT_AUTO_BATTERY.
        boolean nowNight = powerManager != null && powerManager.isPowerSaveMode();
        if (nowNight == night) {
            return;
        }
        night = nowNight;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (night ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /** Stops following battery saver. */
    public void onDestroy() {
        powerSaveListener.unregister();
    }
}
