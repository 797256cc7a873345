/*
 * All three sink fields start as the one sink passed to the constructor; sink and eventSink stay
 * fixed, while callback is the only one that can be reassigned, so replacing it changes nothing
 * for code that reads the other two.
 */
package unnamed;

import android.content.BroadcastReceiver;

/**
 * Base of the receivers that turn pairing broadcasts into events for a {@link PairingEventSink}.
 * The subclasses name the sink sink or eventSink; callback is the sink a task sets later to
 * validate the same broadcasts.
 */
public abstract class BaseEventReceiver extends BroadcastReceiver {
    public final PairingEventSink sink;
    public final PairingEventSink eventSink;
    public PairingEventSink callback;

    protected BaseEventReceiver(PairingEventSink sink) {
        this.sink = sink;
        this.eventSink = sink;
        this.callback = sink;
    }
}
