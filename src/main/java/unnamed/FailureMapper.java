/*
 * Maps an error or status value from an earlier step to the validator's next future, with
 * errorKind choosing the message or the rule. Most kinds wrap the exception with a fixed prefix
 * through ValidatorImpl.failWith, a few check a value instead, and kinds 1 and 15 turn any input
 * into a null success.
 */
package unnamed;

import java.util.Locale;

public final class FailureMapper implements Function2
{
    private final int errorKind;
    
    public FailureMapper(final int errorKind) {
        this.errorKind = errorKind;
    }
    
    @Override
    public final ListenableFuture apply(final Object o) {
        // Any kind not listed, including values above 19 or negative ones, falls to the generic
        // "Error" prefix.
        switch (this.errorKind) {
            default: {
                return ValidatorImpl.failWith("Error", (BleException)o);
            }
            case 19: {
                return ValidatorImpl.failWith("Incompatible device", (UnsupportedException)o);
            }
            // Cancellation or disconnection gives a false result instead of a failure; any other
            // BleException fails with its message.
            case 18: {
                final BleException ex = (BleException)o;
                if (ex instanceof CancelledException || ex instanceof DisconnectedException) {
                    return DeviceTypeValues.immediateFuture(false);
                }
                return ValidatorImpl.fail(String.format(Locale.getDefault(), "Unexpected error for tracking mode operation: %s", ex.getMessage()));
            }
            case 17: {
                return ValidatorImpl.fail("Timeout detecting all component");
            }
            case 16: {
                return ValidatorImpl.failWith("Could not connect", (BleException)o);
            }
            case 15: {
                return CompletedFuture.NULL;
            }
            // Kind 14 expects a nonzero status, because ringing must fail to start, while kind 12
            // below requires zero.
            case 14: {
                if (((Integer)o) == 0) {
                    return DeviceTypeValues.failedFuture(new ValidationException("Ringing should fail starting"));
                }
                return CompletedFuture.NULL;
            }
            case 13: {
                return ValidatorImpl.failWith("Error performing GATT operation", (BleException)o);
            }
            case 12: {
                if (((Integer)o) != 0) {
                    return DeviceTypeValues.failedFuture(new ValidationException("Failed to start ringing"));
                }
                return CompletedFuture.NULL;
            }
            case 11: {
                return ValidatorImpl.failWith("Incompatible device", (BleException)o);
            }
            case 10: {
                return ValidatorImpl.failWith("Could not authenticate", (ConnectionException)o);
            }
            case 9: {
                return ValidatorImpl.failWith("Incompatible device", (BleException)o);
            }
            case 8: {
                return ValidatorImpl.fail("Timeout detecting all component");
            }
            case 7: {
                return ValidatorImpl.failWith("Error while scanning by EID", (BleException)o);
            }
            // After a stop, a state still reporting ringing is a failure.
            case 6: {
                if (((RingingState)o).isRinging) {
                    return ValidatorImpl.fail("Device reports it is ringing after ringing has stopped");
                }
                return CompletedFuture.NULL;
            }
            case 5: {
                return ValidatorImpl.failWith("Reading ringing state failed", (BleException)o);
            }
            case 4: {
                return ValidatorImpl.failWith("Stop ringing operation failed", (BleException)o);
            }
            case 3: {
                final RingingTermination termination = (RingingTermination)o;
                return ValidatorImpl.fail("Unexpected ringing termination: ".concat(String.valueOf(String.valueOf(termination))));
            }
            case 2: {
                return ValidatorImpl.failWith("Failed to read ringing state", (BleException)o);
            }
            case 1: {
                return CompletedFuture.NULL;
            }
            case 0: {
                return ValidatorImpl.failWith("Request failed in an unexpected way", (BleException)o);
            }
        }
    }
}
