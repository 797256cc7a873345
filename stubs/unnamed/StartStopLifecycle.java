// Stand-in for a start/stop lifecycle base class (outside library, not rebuilt here).
package unnamed;

/**
 * Something that is started and stopped: start runs onStart once while it is not active, stop
 * runs onStop once while it is.
 */
public abstract class StartStopLifecycle {
    public boolean active;

    public void start() {
        if (!active) {
            active = true;
            onStart();
        }
    }

    public void stop() {
        if (active) {
            active = false;
            onStop();
        }
    }

    public abstract void onStart();

    public abstract void onStop();
}
