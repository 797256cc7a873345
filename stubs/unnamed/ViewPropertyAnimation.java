// Stand-in for androidx ViewPropertyAnimatorCompat (outside library, not rebuilt here).
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

/** Configures the property animation of one view; the view is held weakly and may be collected. */
public final class ViewPropertyAnimation {
    public final WeakReference<View> viewRef;

    public ViewPropertyAnimation(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public ViewPropertyAnimation setDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
        return this;
    }

    /** Reports the animation's start and end to the listener; null removes the listener. */
    public ViewPropertyAnimation setListener(AnimatorSetListener listener) {
        View view = viewRef.get();
        if (view != null) {
            // Only start and end reach the listener here; the androidx compat animator also
            // forwards a cancel to its listener.
            view.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onStepStarted();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onStepFinished();
                }
            });
        }
        return this;
    }
}
