/*
 * RingingException with a fixed message about ringing that failed to start or stop.
 */
package unnamed;

/** The tag reported that ringing failed: it could not start or stop the ringing asked for. */
public final class RingStoppedEvent extends RingingException {
    public RingStoppedEvent() {
        super("Ringing failed to start or stop");
    }
}
