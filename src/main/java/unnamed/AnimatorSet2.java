/*
 * Groups view property animations so they can be configured once, then started or cancelled
 * together. The setters and addAnimator only take effect while started is false, so configuration
 * is frozen from start2 until cancel clears the flag. start2 pushes the shared duration,
 * interpolator and listener adapter into each animation, then starts the animator of each
 * animation's view. A view reached through its WeakReference that has already been collected is
 * skipped.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AnimatorSet2 {

    /**
     * Guards every setter and addAnimator; set by start2 and cleared by cancel, so calling start2
     * twice starts nothing the second time.
     */
    public boolean started;
    public final ArrayList animators;
    private Interpolator interpolator;
    private final AbstractStepListener listenerAdapter;
    AnimatorSetListener listener;
    private long duration;

    public AnimatorSet2() {
        // -1 means no shared duration, so start2 leaves each animation's own duration alone until
        // setDefaultDuration sets 250 ms.
        duration = -1L;
        // Built once with a reference to this set, and handed to every animation in start2, but
        // only when a listener has been set.
        listenerAdapter = new StepCounter(this);
        animators = new ArrayList();
    }

    public final void cancel() {
        if(!started)
            return;

        List animators_list = animators;
        int size = animators_list.size();
        // Each animation is cancelled one by one; an empty list only clears the flag.
        for (int i = 0; i < size; i++) {
            ViewPropertyAnimation animator2 = (ViewPropertyAnimation)animators_list.get(i);
            animator2.cancel();
        }

        started = false;
    }

    public final void start2() {
        if(started)
            return;

        List animatorList = animators;
        int size = animatorList.size();
        for (int i = 0; i < size; i++) {
            ViewPropertyAnimation animator2 = (ViewPropertyAnimation)animatorList.get(i);
            // Any value of zero or more is applied, including 0.
            if(duration >= 0L)
                animator2.setDuration(duration);
            Interpolator interpolator0 = interpolator;
            if(interpolator0 != null) {
                // The interpolator goes onto the view's own ViewPropertyAnimator; a collected view
                // gets neither an interpolator nor a start.
                View view0 = (View)((WeakReference)animator2.viewRef).get();
                if (view0 != null) {
                    view0.animate().setInterpolator(interpolator0);
                }

            }
            if(listener != null)
                animator2.setListener(listenerAdapter);
            View view1 = (View)((WeakReference)animator2.viewRef).get();
            if(view1 != null)
                view1.animate().start();
        }
        started = true;
    }

    public final void setDefaultDuration() {
        if(!started)
            duration = 250L;
    }

    public final void setInterpolator2(Interpolator interpolator0) {
        if(!started)
            interpolator = interpolator0;
    }

    public final void setListener(AnimatorSetListener animatorlistener) {
        if(!started)
            listener = animatorlistener;
    }

    /**
     * Adding after start2 is silently ignored, so the new animation would not run until cancel and
     * start2 are called.
     */
    public final void addAnimator(ViewPropertyAnimation animator) {
        if(!started) {
            animators.add(animator);
            return;
        }
    }
}
