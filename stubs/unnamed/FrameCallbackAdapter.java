// Stand-in for a Choreographer frame callback that runs a Runnable (outside library, not rebuilt here).
package unnamed;

import android.view.Choreographer;

/** Runs a Runnable on the next frame. */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    private final Runnable runnable;

    public FrameCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
