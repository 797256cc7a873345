/*
 * A multi-purpose async callback whose mode decides both the type of target and how the incoming
 * value is handled. It is chained into ringing, connection and accessory checks. Some modes only
 * pause, scheduling a success after a delay on the validator's executor. Others validate a read
 * value and fail with a message. The accessory modes each check one field and then call the
 * matching next step on AccessoryInfo, so the accessory checks run one after another.
 */
package unnamed;

import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Each mode is a separate step of the ringing / accessory checks.
public final class RingTestCallback implements Function2 {
    public final Object target;
    private final int mode;

    public RingTestCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 ignores the input and yields a success scheduled STEP_DELAY later on the
                // validator's executor.
                final SuccessSupplier build = new SuccessSupplier();
                return CollectionUtils.scheduleAsync(build, ValidatorImpl.STEP_DELAY.toMillis(), TimeUnit.MILLISECONDS, ((ValidatorImpl) this.target).executor);
            case 1:
                // Mode 1 fails with the message stored as target, whatever the input.
                return ValidatorImpl.fail((String) this.target);
            case 2: {
                final RingingState ringingResult = (RingingState) obj;
                // Mode 2 requires the device to report that it is ringing, with a duration within
                // RING_TOLERANCE of RING_DURATION. For example, with a 10000 ms duration and a
                // 1000 ms tolerance, 10800 passes and 11200 fails. On success it waits on the ring
                // session for RING_CHECK_DELAY.
                if (!ringingResult.isRinging) {
                    return ValidatorImpl.fail("Device reports it is not ringing when it is expected to be");
                }
                final long duration = ringingResult.duration;
                if (Math.abs(duration - ValidatorImpl.RING_DURATION.toMillis()) > ValidatorImpl.RING_TOLERANCE.toMillis()) {
                    return ValidatorImpl.fail("Ringing device reports unexpected timeout duration: " + duration / 100L);
                }
                return ((RingSession) this.target).withTimeout(ValidatorImpl.RING_CHECK_DELAY.toMillis());
            }
            case 3: {
                final TimeoutException ex = (TimeoutException) obj;
                // Mode 3 recovers from a timeout by switching to the provider's second future.
                return ((ScanFutureProvider) this.target).getSecondFuture();
            }
            case 4:
                // Mode 4 runs the stored provisioning step on the client that arrived.
                return ((ProvisionStep)this.target).execute((TrackingClient)obj);
            case 5:
                return ((ValidatorImpl) this.target).processResult(obj);
            case 6: {
                final ComponentSet set = (ComponentSet) obj;
                final Object expected = this.target;
                // Mode 6 passes only when the detected set contains every expected component;
                // extra detected components are allowed.
                if (!set.containsAll((Collection)expected)) {
                    return ValidatorImpl.fail(String.format(Locale.getDefault(), "Component-sets expected %s, but detected %s", ComponentUtils.toDisplayString((Set)expected), ComponentUtils.toDisplayString(set)));
                }
                return CompletedFuture.SUCCESS;
            }
            case 7: {
                final BleException ex2 = (BleException) obj;
                ((ValidatorImpl) this.target).callback.reportSuccess("Device is not connectable (expected)");
                return CompletedFuture.SUCCESS;
            }
            case 8:
                // Modes 8 and 9 act like mode 0, while mode 10 waits RING_CHECK_DELAY instead of
                // STEP_DELAY.
                return CollectionUtils.scheduleAsync(new SuccessSupplier(), ValidatorImpl.STEP_DELAY.toMillis(), TimeUnit.MILLISECONDS, ((ValidatorImpl) this.target).executor);
            case 9:
                return CollectionUtils.scheduleAsync(new SuccessSupplier(), ValidatorImpl.STEP_DELAY.toMillis(), TimeUnit.MILLISECONDS, ((ValidatorImpl) this.target).executor);
            case 10:
                return CollectionUtils.scheduleAsync(new SuccessSupplier(), ValidatorImpl.RING_CHECK_DELAY.toMillis(), TimeUnit.MILLISECONDS, ((ValidatorImpl) this.target).executor);
            case 11: {
                final Void void1 = (Void) obj;
                // Mode 11 writes a command with two fixed short arguments. It parses the reply
                // with ResponseParser(5) on the thread that completes the write.
                return FluentFuture.from(((AccessoryNonOwnerClient) this.target).writeCommand((short)769, (short)771)).transformAsync(new ResponseParser(5), DirectExecutor.INSTANCE);
            }
            case 12: {
                final RingingDevice ringingDevice = (RingingDevice) obj;
                final ValidatorImpl ringingInProgress = (ValidatorImpl) this.target;
                // Mode 12 stores the device's completion future in the validator's ringingResult
                // so that later steps can await the end of ringing. It then passes the device on
                // unchanged.
                ringingInProgress.ringingResult = ringingDevice.completionFuture();
                return DeviceTypeValues.immediateFuture(ringingDevice);
            }
            case 13: {
                final Void void2 = (Void) obj;
                // Mode 13 schedules TaskRunner(4) after STEP_DELAY.
                return ((ValidatorImpl) this.target).executor.schedule(new TaskRunner(4), ValidatorImpl.STEP_DELAY.toMillis(), TimeUnit.MILLISECONDS);
            }
            case 14: {
                final Void void3 = (Void) obj;
                return CollectionUtils.scheduleAsync(new SuccessSupplier(), ValidatorImpl.STEP_DELAY.toMillis(), TimeUnit.MILLISECONDS, ((ValidatorImpl) this.target).executor);
            }
            case 15: {
                // Modes 15 to 19 and the default each check one accessory field for its empty
                // value (0, empty bytes or absent) and fail on anything else. Otherwise the
                // matching AccessoryInfo step continues the chain.
                final Integer n = (Integer) obj;
                if (n != 0) {
                    return ValidatorImpl.fail("Unexpected accessory capabilities");
                }
                return ((AccessoryInfo) this.target).stepAfterCapabilities();
            }
            case 16: {
                final ByteString byteString = (ByteString) obj;
                if (!byteString.isEmpty()) {
                    return ValidatorImpl.fail("Unexpected network id");
                }
                return ((AccessoryInfo) this.target).stepAfterNetworkId();
            }
            case 17: {
                final Integer n2 = (Integer) obj;
                if (n2 != 0) {
                    return ValidatorImpl.fail("Unexpected firmware version");
                }
                return ((AccessoryInfo) this.target).stepAfterFirmwareVersion();
            }
            case 18: {
                final OptionalValue deviceValue = (OptionalValue) obj;
                if (deviceValue.isPresent()) {
                    return ValidatorImpl.fail("Unexpected battery type");
                }
                return ((AccessoryInfo) this.target).stepAfterBatteryType();
            }
            case 19: {
                final OptionalValue deviceValue2 = (OptionalValue) obj;
                if (deviceValue2.isPresent()) {
                    return ValidatorImpl.fail("Unexpected battery level");
                }
                return ((AccessoryInfo) this.target).stepAfterBatteryLevel();
            }
            default: {
                // Any mode outside 0 to 19 lands here and checks the product data.
                final ByteString byteString2 = (ByteString) obj;
                if (!byteString2.isEmpty()) {
                    return ValidatorImpl.fail("Unexpected product data");
                }
                return ((AccessoryInfo) this.target).stepAfterProductData();
            }
        }
    }
}
