/*
 * Turns an error or placeholder value from an earlier step into the future the chain continues
 * with, chosen by kind. Most kinds wrap the cause through ValidatorImpl.failWith with a message
 * for that step. Kind 2 and the default turn a NotFoundException or a Uri into a completed value.
 * Kinds 3, 10, 11 and 12 fail with messages that do not include the input.
 */
package unnamed;

import android.net.Uri;

import java.util.concurrent.TimeoutException;

public final class ErrorMessageMapper implements Function2 {
  /**
   * Most kinds cast the input to one expected type, such as ReadException, BleException,
   * TimeoutException, RingingTermination or Uri; any other type throws ClassCastException.
   */
  private final int kind;

  public ErrorMessageMapper(int i) {
    this.kind = i;
  }

  @Override
  public final ListenableFuture apply(Object obj) {
    switch (kind) {
      case 0:
        return ValidatorImpl.failWith("Reading firmware version failed after authentication", (ReadException) obj);
      case 1:
        return ValidatorImpl.failWith("Activating unwanted tracking protection failed", (BleException) obj);
      case 2: {
        NotFoundException notFoundException = (NotFoundException) obj;
        ConnectionLogger forConsole = ValidatorImpl.LOGGER;
        // A NotFoundException does not fail here: the result completes with EmptyImmutableSet.a,
        // so the chain goes on.
        return DeviceTypeValues.immediateFuture(EmptyImmutableSet.a);
      }
      case 3: {
        TimeoutException timeoutException = (TimeoutException) obj;
        ConnectionLogger forConsole2 = ValidatorImpl.LOGGER;
        // The timeout is cut to int milliseconds for the message, so a 10-second ringingTimeout
        // reads "... in 10000 ms".
        return DeviceTypeValues.failedFuture(new ValidationException("Ringing not terminated as expected in " + ((int) ValidatorImpl.ringingTimeout.toMillis()) + " ms"));
      }
      case 4:
        return ValidatorImpl.failWith("Could not connect", (BleException) obj);
      case 5: {
        RingingTermination terminatedReason = (RingingTermination) obj;
        ConnectionLogger forConsole4 = ValidatorImpl.LOGGER;
        // Any termination handed to this kind counts as a failure, and the reason's name() is put
        // in the message.
        return DeviceTypeValues.failedFuture(new ValidationException("Unexpected ringing termination: " + String.valueOf(terminatedReason.name())));
      }
      case 6:
        return ValidatorImpl.failWith("Stop ringing operation failed", (BleException) obj);
      case 7:
        return ValidatorImpl.failWith("Error performing GATT operation", (BleException) obj);
      case 8:
        return ValidatorImpl.failWith("Could not authenticate for ringing", (ConnectionException) obj);
      case 9:
        return ValidatorImpl.failWith("Ringing failed", (BleException) obj);
      case 10: {
        Animator2 animator2 = (Animator2) obj;
        ConnectionLogger forConsole8 = ValidatorImpl.LOGGER;
        // The found device is not inspected; reaching this kind is itself the failure.
        return DeviceTypeValues.failedFuture(new ValidationException("Found device by AK, but it is not expected to advertise FastPair"));
      }
      case 11:
        NotFoundException notFoundException2 = (NotFoundException) obj;
        return ValidatorImpl.fail("Could not find components by EID");
      case 12:
          return ValidatorImpl.fail("Invalid authentication not rejected");
      case 13:
        return ValidatorImpl.failWith("Could not subscribe to ringing terminated notifications", (BleException) obj);
      default: {
        Uri uri = (Uri) obj;
        // Every Uri maps to an empty string result, and the Uri itself is not read.
        return DeviceTypeValues.immediateFuture("");
      }
    }
  }
}
