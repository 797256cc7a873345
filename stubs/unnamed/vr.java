// Stand-in for androidx's default CreationExtras helper (outside library, not rebuilt here).
package unnamed;

import android.app.Activity;

/** Default creation extras of an activity: its application and intent extras. */
public final class vr {
    private vr() {
    }

    public static aco j(Activity activity) {
        aco extras = new aco();
        // androidx's ComponentActivity also adds saved-state and view-model-store owner entries,
        // which this stub omits.
        extras.values.put("application", activity.getApplication());
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            extras.values.put("default_args", activity.getIntent().getExtras());
        }
        return extras;
    }
}
