// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Startup-timing lifecycle listener: on the first resumed activity it records the first pre-draw,
 * the first draw and the first idle moment of the main thread into the holder.
 */
public final class ActivityLifecycleListener extends ActivityCallbacksBase {
    public final ComponentHolder holder;
    public final Application application;
    private boolean attached;

    public ActivityLifecycleListener(Application application, ComponentHolder holder) {
        this.application = application;
        this.holder = holder;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (attached) {
            return;
        }
        attached = true;
        View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                decor.getViewTreeObserver().removeOnPreDrawListener(this);
                new TaskRunnable(ActivityLifecycleListener.this, 14, null).run();
                return true;
            }
        });
        decor.post(new TaskRunnable(this, 12, null));
        Looper.myQueue().addIdleHandler(() -> {
            new TaskRunnable(ActivityLifecycleListener.this, 15, null).run();
            return false;
        });
    }
}
