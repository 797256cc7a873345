/*
 * A Function2 that checks a ring command's result before handing off to the RingTask. It takes the
 * timeout in milliseconds that the device reported and measures the time since startedAt. Unless
 * skipCheck is set, it reports a delay above MAX_RINGING_DELAY as result 5, and it always reports
 * success with the measured delay. A reported timeout that differs from RING_TIMEOUT is reported
 * as result 5, and a larger one fails the future. Otherwise the ringer runs with the same target,
 * start time and session.
 */
package unnamed;

import android.os.SystemClock;

public final class RingResultHandler implements Function2 {
    public final ValidatorImpl owner;
    public final long startedAt;
    public final boolean skipCheck;
    public final RingTask ringer;
    public final ScanFutureProvider target;
    public final RingSession session;

    public RingResultHandler(ValidatorImpl owner, long startedAt, boolean skipCheck, RingTask ringer, ScanFutureProvider target, RingSession session) {
        this.owner = owner;
        this.startedAt = startedAt;
        this.skipCheck = skipCheck;
        this.ringer = ringer;
        this.target = target;
        this.session = session;
    }

    @Override
    public final ListenableFuture apply(Object arg) {
        Long actualTimeout = (Long)arg;
         // elapsedRealtime is a monotonic clock, so startedAt must come from the same clock for
         // this difference to mean anything.
         long ringDuration = (SystemClock.elapsedRealtime() - startedAt);
        ValidatorImpl this4 = owner;
          if (!skipCheck) if (ringDuration > (int) ValidatorImpl.MAX_RINGING_DELAY.toMillis()) {
                 this4.callbacks.reportResult( 5, CommonUtils.concat( ringDuration,  "Ringing delay too large: ",  " ms"));
    }
   this4.callbacks.reportSuccess(CommonUtils.concat( ringDuration,  "Ringing command succeeded in ",  " ms"));
            if (actualTimeout != ValidatorImpl.RING_TIMEOUT.toMillis()) {
                this.owner.callbacks
                                .reportResult(
                                        5,
                                        "Reported timeout "
                                                + (actualTimeout / 100L)
                                                + " deciseconds does not match requested timeout "
                                                + (ValidatorImpl.RING_TIMEOUT.toMillis() / 100L)
                                                + " deciseconds");
        // A smaller reported timeout is only reported and does not stop ringing from continuing.
        if (actualTimeout > (int) ValidatorImpl.RING_TIMEOUT.toMillis()) {
               return ValidatorImpl.fail("Actual timeout exceeds requested timeout");
                    }}
     return  ringer.ring( target, startedAt, session);
        }
}
