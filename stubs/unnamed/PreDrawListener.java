// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/** Pre-draw listener of an activity's decor view; on the first pre-draw it reports the first draw. */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final WeakReference activityRef;
    private final View view;

    public PreDrawListener(Activity activity, View view) {
        this.activityRef = new WeakReference<>(activity);
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        view.post(new CallbackRunnable(view, this, 18, (byte[]) null));
        return true;
    }
}
