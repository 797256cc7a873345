/*
 * Turns the result or error of an earlier validation future into the next future, and a variant
 * code picks the case. Some variants turn the input into a failed validation with a fixed message.
 * Others absorb a BLE error and let the chain continue with a neutral default, and one checks an
 * identifier. Each branch casts its input to the type that variant expects, so a mapper must only
 * be attached where the future yields that type.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class ValidationErrorMapper implements Function2 {
    /**
     * Codes 0 through 19 pick their own case; any other value, including a negative one, takes the
     * default branch.
     */
    private final int variant;

    public ValidationErrorMapper(int i) {
        this.variant = i;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // Variants 0 and 2 run on a successful result and still fail, so success of the preceding
        // step counts as a validation failure there.
        switch (this.variant) {
            case 0: {
                EddystoneParams eddystoneParams = (EddystoneParams) obj;
                return ValidatorImpl.failWithMessage("Invalid authentication not rejected");
            }
            case 1: {
                BleException bleException = (BleException) obj;
                // Unlike the message-only failures, this one keeps the BLE exception as the cause
                // of the failed future.
                return ValidatorImpl.failWithCause("Incompatible device", bleException);
            }
            case 2: {
                Void ignored = (Void) obj;
                return ValidatorImpl.failWithMessage("Authentication retry should not be allowed");
            }
            case 3: {
                BleException bleException = (BleException) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                // Variants 3 to 10 and 12 to 15 swallow the BLE error and continue with a default
                // value: an empty completed future, an empty ByteString, zero or an absent value.
                return CompletedFuture.EMPTY;
            }
            case 4: {
                BleException bleException = (BleException) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                return DeviceTypeValues.immediateFuture(ByteString.EMPTY);
            }
            case 5: {
                BleException bleException = (BleException) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                return DeviceTypeValues.immediateFuture(0);
            }
            case 6: {
                BleException bleException = (BleException) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                return DeviceTypeValues.immediateFuture(ByteString.EMPTY);
            }
            case 7: {
                BleException bleException = (BleException) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                return DeviceTypeValues.immediateFuture(0);
            }
            case 8: {
                BleException bleException = (BleException) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                return DeviceTypeValues.immediateFuture(AbsentValue.ABSENT);
            }
            case 9: {
                BleException bleException = (BleException) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                return DeviceTypeValues.immediateFuture(AbsentValue.ABSENT);
            }
            case 10: {
                BleException bleException = (BleException) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                return DeviceTypeValues.immediateFuture(ByteString.EMPTY);
            }
            case 11: {
                ByteString byteString = (ByteString) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                // The identifier itself is not forwarded; a valid one only completes the step with
                // an empty future.
                if (byteString.isValid()) {
                    return CompletedFuture.EMPTY;
                }
                return ValidatorImpl.failWithMessage("Unexpected identifier");
            }
            case 12: {
                BleException bleException = (BleException) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                return DeviceTypeValues.immediateFuture(ByteString.EMPTY);
            }
            case 13: {
                BleException bleException = (BleException) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                return DeviceTypeValues.immediateFuture(ByteString.EMPTY);
            }
            case 14: {
                BleException bleException = (BleException) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                return DeviceTypeValues.immediateFuture(ByteString.EMPTY);
            }
            case 15: {
                BleException bleException = (BleException) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                return DeviceTypeValues.immediateFuture(0);
            }
            case 16: {
                TimeoutException timeoutException = (TimeoutException) obj;
                ConnectionLogger logger = ValidatorImpl.LOGGER;
                // The message gives the configured ringing timeout in milliseconds; a 5 second
                // timeout would read "waited 5000 ms".
                return DeviceTypeValues.failedFuture(new ValidationException("Ringing did not terminate, waited " + ValidatorImpl.RINGING_TIMEOUT.toMillis() + " ms"));
            }
            case 17: {
                ConnectionException connectionException = (ConnectionException) obj;
                return ValidatorImpl.failWithMessage("Could not authenticate deactivating unwanted tracking protection mode");
            }
            case 18: {
                BleException bleException = (BleException) obj;
                return ValidatorImpl.failWithCause("Deactivating unwanted tracking protection failed", bleException);
            }
            case 19: {
                UnsupportedException unsupportedException = (UnsupportedException) obj;
                return ValidatorImpl.failWithMessage("Incompatible device");
            }
            default: {
                // The default expects a ConnectionException; any other input type throws
                // ClassCastException inside the chain before the message is built.
                ConnectionException connectionException = (ConnectionException) obj;
                return ValidatorImpl.failWithMessage("Could not authenticate activating unwanted tracking protection mode");
            }
        }
    }
}
