// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.os.SystemClock;

/** A captured moment: uptime and elapsed-realtime milliseconds. */
public final class TimeStamp {
    public final long millis;
    public final long elapsedMillis;

    private TimeStamp(long millis, long elapsedMillis) {
        this.millis = millis;
        this.elapsedMillis = elapsedMillis;
    }

    public static TimeStamp now() {
        return new TimeStamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime());
    }
}
