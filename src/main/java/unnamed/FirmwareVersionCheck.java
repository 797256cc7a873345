/*
 * Extends the base spot validation run with a commit, an identifier check and a second commit.
 * Whether the identifier step should bond is decided from the launch extras and a local config
 * flag.
 */
package unnamed;

import android.os.Bundle;

public final class FirmwareVersionCheck extends SpotValidationTask {
  private final Bundle extras;

  public FirmwareVersionCheck(DeviceOperations deviceOperations, Dependencies dependencies, DeviceId deviceId, DeviceId deviceId2, Bundle bundle, ScheduledExecutor executor) { super(deviceOperations, dependencies, deviceId, deviceId2, executor); this.extras = bundle; }

  @Override
  public final ListenableFuture run() {
    // Bonding is skipped only when the data-only extra is true and the skip-bonding flag is also
    // set. A missing extra reads as false, which makes shouldBond true.
    boolean shouldBond = !this.extras.getBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_DATA_ONLY_CONNECTION") || !LocalConfigs.getBoolean2(BoolConfigKey.SKIP_BONDING_FOR_SPOT_LOCATOR_TAGS);
    FluentFuture future = FluentFuture.d(super.run());
    DeviceId deviceId = this.deviceId;
    ValidationCallback2 callback = new ValidationCallback2(deviceId, 6);
    ScheduledExecutor executor = this.executor;
    FluentFuture chain = future.f(callback, executor).f(new IdentifierValidator(this, shouldBond, 2), executor).f(new ValidationCallback2(deviceId, 6), executor);
    return chain;
  }

}
