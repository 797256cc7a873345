/*
 * Holds a channel number and the boot-relative clock; elapsedRealtime keeps counting through deep
 * sleep and ignores wall-clock changes, so intervals stay valid.
 */
package unnamed;

import android.os.SystemClock;

/**
 * The channel setting of a graph's BLE and timing bindings; graphs without a configured one use
 * channel 0, the default.
 */
public final class Channel {
    public static final Channel DEFAULT = new Channel(0);

    public final int number;

    public Channel(int number) {
        this.number = number;
    }

    /** The clock the channel's timing runs on: milliseconds since boot. */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }
}
