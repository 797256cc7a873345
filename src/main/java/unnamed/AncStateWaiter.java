/*
 * A stateful predicate that becomes true once it has seen both the acknowledgement of a Set ANC
 * state request and an ANC state notification, in either order. Each flag latches, so after the
 * first true result every later Bundle also returns true. A fresh instance is needed for each
 * request.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicLong;

final class AncStateWaiter implements DeviceQuery {
    final AtomicLong timestamp;
    final AncVerificationTask task;
    boolean ackReceived;
    boolean notifyReceived;

    public AncStateWaiter(AncVerificationTask task, AtomicLong atomicLong) {
        this.timestamp = atomicLong;
        this.task = task;
        this.ackReceived = false;
        this.notifyReceived = false;
    }

    @Override
    public final boolean matches(Object obj) {
        if (!this.ackReceived) {
            Bundle bundle = (Bundle) obj;
            if (Objects.equals(BundleUtils2.getEventType(bundle), "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK")
                    && Objects.equals(BundleUtils2.getRequestType(bundle), "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_HEARABLE_CONTROL_SET_ANC_STATE")) {
                this.task.logInfo("[SetANCState] Receive Ack");
                // The shared AtomicLong receives the ack time from the elapsedRealtime clock. It
                // is recorded only once, because the guard skips later acks.
                this.timestamp.set(SystemClock.elapsedRealtime());
                this.ackReceived = true;
            }
        }
        if (!this.notifyReceived && Objects.equals(BundleUtils2.getEventType((Bundle) obj),
                "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_HEARABLE_CONTROL_NOTIFY_ANC_STATE")) {
            this.notifyReceived = true;
            this.task.logInfo("[SetANCState] Receive notify ANC state");
        }
        return this.ackReceived && this.notifyReceived;
    }
}
