// Stand-in for the telemetry log-completion listener of Play services (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** When a telemetry log succeeds, stores its time in the Coordinator's last-log AtomicLong. */
public final class LogTimeRecorder implements SuccessListener {
    private final Coordinator coordinator;
    private final long elapsedRealtime;

    public LogTimeRecorder(Coordinator coordinator, long elapsedRealtime) {
        this.coordinator = coordinator;
        this.elapsedRealtime = elapsedRealtime;
    }

    @Override
    public void onSuccess(Object result) {
        ((AtomicLong) coordinator.store).set(elapsedRealtime);
    }
}
