/*
 * Reacts to scan outcomes by kind and returns each result as a FutureWrapper. Kinds 0 and 2 report
 * a device found by account key or by EID and connect to it through the ValidatorImpl owner. Kind
 * 1 starts a new ScanTask for a RingingDevice owner, with backoff and a time limit. The default
 * kind applies a wrapped Function2 to the input.
 */
package unnamed;

import java.time.Duration;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScanStepHandler implements AsyncFunction {
  /**
   * ValidatorImpl for kinds 0 and 2, RingingDevice for kind 1, and Function2 otherwise.
   */
  public final Object owner;
  private final int kind;

  public ScanStepHandler(Object obj, int i) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final FutureWrapper apply(DeviceId deviceId, Object obj) throws Exception {
    switch (kind) {
      case 0: {
        ScanResultWrapper animator = (ScanResultWrapper) obj;
        // The message uses the default locale for its numbers.
        String message = String.format(Locale.getDefault(), "Found by AK at %s rssi=%d bond=%d, connecting...", animator.device().address(), animator.rssi(), animator.device().bondState());
        ValidatorImpl validatorImpl = (ValidatorImpl) owner;

        validatorImpl.reporter.reportSuccess(message);
        return validatorImpl.connect(animator);
      }
      case 1: {
        Object scanMarker = ScanTask.MARKER;
        ElapsedTimer elapsedTimer = ElapsedTimer.INSTANCE;
        RingingDevice ringingDevice = (RingingDevice) owner;
        ScanRetryPolicy scanRetryPolicy = ringingDevice.retryPolicy;
        // getClass() only dereferences the policy, so a null retryPolicy throws
        // NullPointerException before any scan starts.
        scanRetryPolicy.getClass();
        ScheduledExecutor scheduledExecutor = ringingDevice.executor;
        OptionalValue g = OptionalValue.of(scheduledExecutor);
        ConfigSupplier configSupplier = new ConfigSupplier(owner, 2);
        Duration initialDelay = Duration.ofMillis(500);
        // The same timeoutMillis value from scanOptions goes to ScanBackoff as its second duration
        // and to g as the limit, so both follow scanOptions; the first duration is a fixed 500 ms.
        long j = ((ScanOptions) ((ValueHolder) ringingDevice.scanOptions).value).timeoutMillis;
        Duration maxDelay = Duration.ofMillis(j);
        Duration defaultDelay = BackoffDefaults.DEFAULT_DELAY;
        ScanBackoff scanBackoff = new ScanBackoff(initialDelay, maxDelay);
        ScanFilter2 scanFilter = new ScanFilter2(owner, 1);
        Preconditions.checkState(true, "Either executor or scheduledExecutorService needs to be set.");
        // The same executor serves as both plain and scheduled executor.
        Object sharedExecutor = ((ValueHolder) g).value;
        FluentFuture future = FluentFuture.d(new ScanTask(configSupplier, scanBackoff, scanFilter, (Executor) sharedExecutor, (ScheduledExecutorService) sharedExecutor, ringingDevice.scanSettings, scanRetryPolicy));
        // The output passes through ResponseParser kind 13 on the executor. After that,
        // ScanException goes to kind 14 and TimeoutException to kind 15, both attached with
        // DirectExecutor.
        FluentFuture f = future.g(j, TimeUnit.MILLISECONDS, scheduledExecutor).f(new ResponseParser(13), scheduledExecutor);
        Class<ScanException> cls = ScanException.class;
        ResponseParser scanErrorParser = new ResponseParser(14);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        return new FutureWrapper(f.b(cls, scanErrorParser, directExecutor).b(TimeoutException.class, new ResponseParser(15), directExecutor));
      }
      case 2: {
        FoundEvent foundEvent = (FoundEvent) obj;
        ScanResultWrapper animator2 = foundEvent.session;
        ComponentFilter componentFilter = foundEvent.filter;
        // The component filter's string form leads the message and names the components matched by
        // the EID.
        String message = String.format(Locale.getDefault(), "%s found by EID at %s rssi=%d bond=%d, connecting...", componentFilter, animator2.device().address(), animator2.rssi(), animator2.device().bondState());
        ValidatorImpl validatorImpl2 = (ValidatorImpl) owner;
        validatorImpl2.reporter.reportSuccess(message);
        return validatorImpl2.connect(animator2);
      }
      default: {
        DeferredLogger logger = FutureWrapper.logger;
        // Adapts a plain Function2 to this interface and ignores the DeviceId.
        Function2 function2 = (Function2) owner;
        return new FutureWrapper(function2.apply(obj));
      }
    }
  }
}
