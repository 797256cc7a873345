/*
 * Runs one of three read sequences against an AccessoryInfo, chosen by kind. Kinds 0 and 1 start
 * from readStatus and add FailureMapper and RingTestCallback steps on the session executor. The
 * default sequence reports a step and reads product data. It then walks AccessoryFieldCheck kinds
 * 1, 0, 2, 3 and RingTestCallback kinds 15 to 19, with a separate ValidationErrorMapper attached
 * through b for BleException after each step.
 */
package unnamed;

public final class AccessoryInfoReader implements CommandHandler {
  public final ValidatorImpl session;
  /**
   * 0 and 1 select the readStatus sequences; every other value selects the product-data sequence.
   */
  private final int kind;

  public AccessoryInfoReader(ValidatorImpl validatorImpl, int i) {
    this.kind = i;
    this.session = validatorImpl;
  }

  @Override
  public final ListenableFuture handle(AccessoryInfo accessoryInfo) {
    switch (kind) {
      case 0: {
        FluentFuture statusFuture = FluentFuture.d(accessoryInfo.readStatus());
        FailureMapper failureMapper = new FailureMapper(14);
        ValidatorImpl validatorImpl = this.session;
        ScheduledExecutor executor = validatorImpl.executor;
        // The BleException handler FailureMapper(15) runs on DirectExecutor.INSTANCE, while
        // FailureMapper(14) runs on the session executor.
        return statusFuture.f(failureMapper, executor).b(BleException.class, new FailureMapper(15), DirectExecutor.INSTANCE);
      }
      case 1: {
        FluentFuture statusFuture2 = FluentFuture.d(accessoryInfo.readStatus());
        FailureMapper failureMapper2 = new FailureMapper(12);
        ValidatorImpl validatorImpl2 = this.session;
        ScheduledExecutor executor2 = validatorImpl2.executor;
        // Both RingTestCallback steps share one executor. Kind 10 gets the session as owner and
        // kind 11 gets the accessory.
        return statusFuture2.f(failureMapper2, executor2).f(new RingTestCallback(validatorImpl2, 10), executor2).f(new RingTestCallback(accessoryInfo, 11), executor2);
      }
      default: {
        ValidatorImpl validatorImpl3 = this.session;
        validatorImpl3.reporter.reportSuccess("Reading accessory non-owner information (should not succeed)");
        FluentFuture productDataFuture = FluentFuture.d(accessoryInfo.readProductData());
        Class<BleException> cls = BleException.class;
        ValidationErrorMapper productDataErrorMapper = new ValidationErrorMapper(4);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        // Each b call with BleException.class sits right after one step, so every step has its own
        // ValidationErrorMapper kind: 4, 12, 13, 14, 15, then 5 to 10.
        FluentFuture checkedFuture = productDataFuture.b(cls, productDataErrorMapper, directExecutor);
        RingTestCallback productDataCheck = new RingTestCallback(accessoryInfo, 20);
        ScheduledExecutor executor3 = validatorImpl3.executor;
        // The AccessoryFieldCheck order 1, 0, 2, 3 follows the reads each kind starts: kind 1
        // reads the model name that kind 0 checks, kind 0 reads the category that kind 2 checks,
        // and kind 2 reads the protocol version that kind 3 checks. The chain ends with
        // ValidationErrorMapper(11) attached through f, not b.
        return checkedFuture.f(productDataCheck, executor3).b(BleException.class, new ValidationErrorMapper(12), directExecutor).f(new AccessoryFieldCheck(accessoryInfo, 1), executor3).b(BleException.class, new ValidationErrorMapper(13), directExecutor).f(new AccessoryFieldCheck(accessoryInfo, 0), executor3).b(BleException.class, new ValidationErrorMapper(14), directExecutor).f(new AccessoryFieldCheck(accessoryInfo, 2), executor3).b(BleException.class, new ValidationErrorMapper(15), directExecutor).f(new AccessoryFieldCheck(accessoryInfo, 3), executor3).b(BleException.class, new ValidationErrorMapper(5), directExecutor).f(new RingTestCallback(accessoryInfo, 15), executor3).b(BleException.class, new ValidationErrorMapper(6), directExecutor).f(new RingTestCallback(accessoryInfo, 16), executor3).b(BleException.class, new ValidationErrorMapper(7), directExecutor).f(new RingTestCallback(accessoryInfo, 17), executor3).b(BleException.class, new ValidationErrorMapper(8), directExecutor).f(new RingTestCallback(accessoryInfo, 18), executor3).b(BleException.class, new ValidationErrorMapper(9), directExecutor).f(new RingTestCallback(accessoryInfo, 19), executor3).b(BleException.class, new ValidationErrorMapper(10), directExecutor).f(new ValidationErrorMapper(11), executor3);
      }
    }
  }
}
