/*
 * Collects timestamps per stage for one pairing run. The map is accessed under the object's lock,
 * so stages recorded on one thread can be read on another. The run's result and primary device are
 * kept alongside.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Records when each stage of one pairing run was reached (elapsed realtime, as the tasks read
 * their own start times), the run's result and the device that bonded first.
 */
public final class StageTimeRecorder {
    /** The time each stage was last reached, by PairingStep. */
    public final Map stageTimes = new HashMap();
    /** The result of the run, a Bundle once it is known. */
    public Object result;
    /** The first device that bonded in this run, the primary component. */
    public BluetoothDevice primaryDevice;

    public StageTimeRecorder(Object unused) {
    }

    /** Notes that the run reached the stage now. */
    public synchronized void record(PairingStep step) {
        // A stage reached again overwrites its earlier time.
        stageTimes.put(step, SystemClock.elapsedRealtime());
    }

    /** The time the stage was reached, or 0 when it was not reached. */
    public synchronized long getStageTimestamp(PairingStep step) {
        Long time = (Long) stageTimes.get(step);
        // Unboxing a missing entry would throw, so a null entry maps to 0.
        return time == null ? 0L : time;
    }
}
