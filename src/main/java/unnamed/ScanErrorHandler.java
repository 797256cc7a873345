/*
 * Turns a BleException raised while scanning by account key into a failed future inside a
 * FutureWrapper; the DeviceId argument is not used.
 */
package unnamed;

public final class ScanErrorHandler implements AsyncFunction {
  @Override
  public final FutureWrapper apply(DeviceId deviceId, Object obj) {
    ListenableFuture failure;

    failure = ValidatorImpl.failWith("Error while scanning by Account Key", (BleException) obj);
    return new FutureWrapper(failure);
  }
}
