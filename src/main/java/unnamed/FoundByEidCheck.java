/*
 * Checks a device found by EID. It recovers the time encoded in the EID from the service data and
 * fails when that time differs from expectedTime by more than MAX_TIME_OFFSET.
 */
package unnamed;

public final class FoundByEidCheck implements Function2 {
    public final ValidatorImpl validator;
    public final DeviceId deviceId;
    public final long expectedTime;

    public FoundByEidCheck(final ValidatorImpl validator, final DeviceId deviceId, final long expectedTime) {
        this.validator = validator;
        this.deviceId = deviceId;
        this.expectedTime = expectedTime;
    }

    @Override
    public final ListenableFuture apply(final Object o) {
        final DeviceId deviceId = this.deviceId;
        final long t = deviceId.timeForEid(FastPairUtil.extractServiceData((ByteString)o));
        // The difference is signed but compared by absolute value in seconds, so early and late
        // clocks are judged alike. For example, a delta of -5 passes whenever MAX_TIME_OFFSET is
        // at least 5 seconds.
        final long longValue = t - this.expectedTime;
        if (Math.abs(longValue) > ValidatorImpl.MAX_TIME_OFFSET.toSeconds()) {
            return DeviceTypeValues.failedFuture(new ValidationException("Device found by EID, but time offset is out of range: " + longValue));
        }
        this.validator.callback.reportSuccess("Device found");
        return CompletedFuture.SUCCESS;
    }
}
