// Stand-in for androidx ViewPropertyAnimatorListener (outside library, not rebuilt here).
package unnamed;

/** Told when an animation (step) starts and when it finishes. */
public interface AnimatorSetListener {
    /**
     * Unlike androidx's ViewPropertyAnimatorListener, no View is passed in, and there is no cancel
     * callback.
     */
    void onStepStarted();

    void onStepFinished();
}
