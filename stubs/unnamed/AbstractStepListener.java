// Stand-in for androidx ViewPropertyAnimatorListenerAdapter (outside library, not rebuilt here).
package unnamed;

/**
 * Animation listener with empty callbacks. The start and end events arrive as onStepStarted and
 * onStepFinished, which pass them to onStart/onShow and onEnd/onHide, so a subclass overrides
 * the pair it names.
 */
public abstract class AbstractStepListener implements AnimatorSetListener {
    @Override
    public void onStepStarted() {
        onStart();
        onShow();
    }

    @Override
    public void onStepFinished() {
        onEnd();
        onHide();
    }

    public void onStart() {
    }

    public void onEnd() {
    }

    public void onShow() {
    }

    public void onHide() {
    }
}
