/*
 * An immutable value: all fields are final and public and are set once by the package-private
 * constructor, so outside this package instances come only from RingingStateBuilder.
 */
package unnamed;

/**
 * Ringing state read from a tracker: whether it rings, the state code, the component it concerns,
 * the ringing duration in milliseconds and the elapsed-realtime end of the ringing (0 when it does
 * not ring). Built by {@link RingingStateBuilder}.
 */
public final class RingingState {
    public final boolean isRinging;
    public final int state;
    public final DeviceComponent component;
    public final long duration;
    public final long endRealtimeMillis;

    RingingState(boolean isRinging, int state, DeviceComponent component, long duration,
            long endRealtimeMillis) {
        this.isRinging = isRinging;
        this.state = state;
        this.component = component;
        this.duration = duration;
        this.endRealtimeMillis = endRealtimeMillis;
    }

    @Override
    public String toString() {
        // Prints every field, durations and times as raw millisecond numbers, so two logged states
        // can be compared side by side.
        return "RingingState{isRinging=" + isRinging + ", state=" + state + ", component=" + component
            + ", duration=" + duration + ", endRealtimeMillis=" + endRealtimeMillis + "}";
    }
}
