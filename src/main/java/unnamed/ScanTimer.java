/*
 * A callback that closes one timed scan/connect attempt. Mode 0 records how long the attempt took
 * into a shared timings array at index and reports it. Any other mode handles a NotFoundException
 * by logging diagnostic details and failing the step. mode 0 needs the array constructor, and
 * other modes need the ProvisionData one.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Locale;

public final class ScanTimer implements Function2 {
    private final int mode;
    public final Object target;
    public final Object context;
    public final int index;
    public final long timestamp;

    public ScanTimer(ValidatorImpl validatorImpl, ProvisionData provisionData, long timestamp, int index, int mode) {
        this.mode = mode;
        this.target = validatorImpl;
        this.context = provisionData;
        this.timestamp = timestamp;
        this.index = index;
    }

    public ScanTimer(ValidatorImpl validatorImpl, long[] array, int index, long timestamp, int mode) {
        this.mode = mode;
        this.context = validatorImpl;
        this.target = array;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final ListenableFuture apply(final Object o) {
        if (this.mode != 0) {
            final NotFoundException ex = (NotFoundException) o;
            final ValidatorImpl validator = (ValidatorImpl)this.target;
            final int count = validator.listeners.count();
            final CallbackWrapper callback = validator.callback;
            callback.reportSuccess("Not found by EID");

            final ProvisionData provisionData = (ProvisionData)this.context;
            callback.reportSuccess("EIK: ".concat(String.valueOf(ByteStrings.toHexString(provisionData.eik))));
            final long offset = provisionData.clockOffsetSeconds;
            // The expected clock is timestamp minus the clock offset. For example, timestamp 5000
            // and offset 200 print "4800 / 200".
            callback.reportSuccess("Expected clock/offset: " + (this.timestamp - offset) + " / " + offset);
            callback.reportSuccess("Scan results: " + (count - this.index));
            return ValidatorImpl.fail("Could not find device by EID");
        }
        else {
            long currentTime = this.timestamp;
            ((long[]) this.target)[this.index] = SystemClock.elapsedRealtime() - currentTime;
            final String format = String.format(Locale.getDefault(), "Scan/connect done in %d ms", ((long[])this.target)[this.index]);
            final ValidatorImpl validator = (ValidatorImpl)this.context;
            validator.callback.reportSuccess(format);
            return CompletedFuture.SUCCESS;
        }
    }
}
