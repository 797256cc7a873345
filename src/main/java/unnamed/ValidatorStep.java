/*
 * Implements many single steps of an asynchronous device validation flow as one function type. The
 * variant code chooses which step apply performs on the value delivered by the previous future.
 * Two untyped slots, primary and secondary, carry each step's collaborators, and each case casts
 * them back, so the variant must match what was stored. Many steps build further chains with
 * transformAsync on the validator's scheduler, and some reuse this class with other variants. Case
 * 11 runs cases 12 and 13 in order, and case 17 schedules case 2 between two paired actions.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import java.time.Duration;

import java.util.Arrays;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class ValidatorStep implements Function2 {
    /**
     * Values 0 to 19 have their own step; any other value runs the Eddystone provisioning default.
     */
    private final int variant;
    public final Object primary;
    public final Object secondary;

    public ValidatorStep(Object primary, Object secondary, int i) {
        this.variant = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws IOException {
        // Starts true and is cleared only in case 17, where it becomes the multi-component
        // precondition.
        boolean z = true;
        switch (this.variant) {
            case 0: {
                // Only a false input runs the mode-switch task, bounded by MODE_SWITCH_TIMEOUT in
                // milliseconds on the validator's scheduler; true reports the skip and completes
                // at once.
                if (!((Boolean) obj).booleanValue()) {
                    return CollectionUtils.callWithTimeout(new ModeSwitchTask(this.primary, this.secondary, 2, null), ValidatorImpl.MODE_SWITCH_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS, ((ValidatorImpl) this.primary).scheduler);
                }
                ((ValidatorImpl) this.primary).callbacks.reportSuccess("Tracking mode is supported - role swiitch support not required. Test skipped.");
                return CompletedFuture.EMPTY;
            }
            case 1: {
                Void ignored = (Void) obj;
                return ((ValidatorImpl) this.primary).validateComponent((ProvisionData) this.secondary, DeviceComponent.DEVICE_COMPONENT_RIGHT, true);
            }
            case 2: {
                Void ignored = (Void) obj;
                TaskRunner pollTask = new TaskRunner(5);
                // The wait is the retry window minus the retry delay minus the time already
                // elapsed since the start stored in the AtomicReference. With a 60 s window, a 10
                // s delay and 20 s elapsed, it schedules after 30000 ms.
                Duration retryWindow = ValidatorImpl.RETRY_WINDOW.minus(ValidatorImpl.RETRY_DELAY);
                // The reference must already hold an elapsedRealtime Long, since it is unboxed
                // here.
                long delayMillis = retryWindow.minusMillis(SystemClock.elapsedRealtime() - ((Long) ((AtomicReference) this.primary).get()).longValue()).toMillis();
                return ((ValidatorImpl) this.secondary).scheduler.schedule(pollTask, delayMillis, TimeUnit.MILLISECONDS);
            }
            case 3: {
                Void ignored = (Void) obj;
                long total = 0;
                long max = 0;
                int longDelays = 0;
                // Exactly the first 20 entries of the delay array are read, so the array needs at
                // least 20 elements.
                for (int index = 0; index < 20; index++) {
                    long delay = ((long[]) this.primary)[index];
                    total += delay;
                    max = Math.max(max, delay);
                    // The threshold is cast to int before comparing, and only delays strictly
                    // above it count as long.
                    if (((long[]) this.primary)[index] > ((int) ValidatorImpl.LONG_DELAY_THRESHOLD.toMillis())) {
                        longDelays++;
                    }
                }
                // Integer division floors the average: delays summing to 2010 ms give 100 ms.
                long average = total / 20;
                ((ValidatorImpl) this.secondary).callbacks.reportSuccess(String.format(Locale.getDefault(), "Max = %d ms, Avg = %d ms, Long delays = %d", Long.valueOf(max), Long.valueOf(average), Integer.valueOf(longDelays)));
                // Up to two long delays are tolerated; a third makes the step a failed
                // ValidationException that carries the count.
                if (longDelays <= 2) {
                    return CompletedFuture.EMPTY;
                }
                return DeviceTypeValues.failedFuture(new ValidationException(CommonUtils.appendCount(longDelays, "Too many long delays: ")));
            }
            case 4: {
                TimeoutException timeoutException = (TimeoutException) obj;
                // The start time is taken when the timeout arrives, so RingTimingCheck measures
                // from that point until the second future completes.
                long startTime = SystemClock.elapsedRealtime();
                return FluentFuture.from(((ScanFutureProvider) this.secondary).getSecondFuture()).transformAsync(new RingTimingCheck(this.primary, startTime, 2), ((ValidatorImpl) this.primary).scheduler);
            }
            case 5: {
                // verifyComponent runs only when the optional in primary is present; either way
                // the provision data is then mapped by DataMapper on the direct executor.
                boolean present = ((OptionalValue) this.primary).isPresent();
                ProvisionData provisionData = (ProvisionData) obj;
                return FluentFuture.from(present ? ((ValidatorImpl) this.secondary).verifyComponent(provisionData) : CompletedFuture.EMPTY).transform(new DataMapper(provisionData, 20), DirectExecutor.INSTANCE);
            }
            case 6: {
                SyncContext valueHolder = (SyncContext) this.secondary;
                // Stores the delivered value under the holder's URI, writes the pending future
                // only while holding the holder's lock, and passes the value on unchanged.
                valueHolder.put((Uri) DeviceTypeValues.unwrap(valueHolder.uri), obj);
                Object pendingValue = this.primary;
                synchronized (valueHolder.lock) {
                    valueHolder.pending = (ListenableFuture) pendingValue;
                }
                return DeviceTypeValues.immediateFuture(obj);
            }
            case 7: {
                AccessoryNonOwnerInformationOperation informationOperation = (AccessoryNonOwnerInformationOperation) this.primary;
                // Cases 7 and 10 make the same call and differ only in the final flag, true here
                // and false in case 10.
                return informationOperation.operations.validateReadAccessoryNonOwnerServiceInfo(informationOperation.provisionData, (ComponentFilter) this.secondary, true);
            }
            case 8: {
                ComponentSet componentSet = (ComponentSet) obj;
                // The set must hold exactly one entry with exactly one component; an empty set and
                // a set with several components fail with different messages.
                if (componentSet.isEmpty()) {
                    return DeviceTypeValues.failedFuture(new ValidationException("No components in range"));
                }
                ComponentCallbackInput componentCallbackInput = (ComponentCallbackInput) componentSet.iterator().next();
                if (componentSet.size() != 1 || componentCallbackInput.components.size() != 1) {
                    return DeviceTypeValues.failedFuture(new ValidationException("Multiple components found: ".concat(String.valueOf(ComponentUtils.describeAll(componentSet)))));
                } else if (!Arrays.stream((Object[]) this.primary).anyMatch(new ComponentMatcher(componentCallbackInput, 6))) {
                    return DeviceTypeValues.failedFuture(new ValidationException("Unexpected component found: ".concat(ComponentUtils.describe(componentCallbackInput))));
                } else {
                    return ((AccessoryNonOwnerInformationOperation) this.secondary).validateFilter(ComponentFilter.of(componentCallbackInput));
                }
            }
            case 9: {
                Void ignored = (Void) obj;
                AccessoryNonOwnerInformationOperation informationOperation = (AccessoryNonOwnerInformationOperation) this.primary;
                ProvisionData provisionData = informationOperation.provisionData;
                ValidatorImpl.LOGGER.atLevel().withLocation("com/google/android/libraries/spot/validator/ValidatorImpl", "validateReadAccessoryNonOwnerServiceInfoNotInUtpMode", 1027, "ValidatorImpl.java").log("validateReadAccessoryNonOwnerServiceInfoNotInUtpMode, %s", provisionData);
                DeviceOperations operations = informationOperation.operations;
                ValidatorImpl validatorImpl = (ValidatorImpl) operations;
                validatorImpl.callbacks.reportSuccess("Deactivating UTP mode and trying to read info from the accessory non-owner service");
                // The truncated SHA-256 of the EIK goes to the EikCheckOperation started on the
                // filtered component. Its result then passes through RingTestCallback and
                // ContextFunction, in that order, on the scheduler.
                ByteString truncatedSha256 = EddystoneHashing.truncatedSha256(provisionData.eik);
                EikCheckOperation eikRetryOperation = new EikCheckOperation(validatorImpl, truncatedSha256, provisionData, 1);
                Object componentFilter = this.secondary;
                return FluentFuture.from(validatorImpl.startOperation(provisionData, (ComponentFilter) componentFilter, eikRetryOperation)).transformAsync(new RingTestCallback(operations, 0), validatorImpl.scheduler).transformAsync(new ContextFunction(validatorImpl, provisionData, componentFilter, 3), validatorImpl.scheduler);
            }
            case 10: {
                Void ignored = (Void) obj;
                AccessoryNonOwnerInformationOperation informationOperation = (AccessoryNonOwnerInformationOperation) this.primary;
                return informationOperation.operations.validateReadAccessoryNonOwnerServiceInfo(informationOperation.provisionData, (ComponentFilter) this.secondary, false);
            }
            case 11: {
                Void ignored = (Void) obj;
                DeviceComponent deviceComponent = (DeviceComponent) this.secondary;
                AccessoryNonOwnerRingingOperation ringingOperation = (AccessoryNonOwnerRingingOperation) this.primary;
                // After reporting the component, the chain runs case 12, ValidationCallback,
                // DeviceIdFunction and then case 13 on the operation's executor. Each step starts
                // only after the previous future succeeds, and a failure skips the rest.
                ringingOperation.callback.reportSuccess("Testing ".concat(ComponentUtils.describeComponent(deviceComponent)));
                ScheduledExecutor executor = ringingOperation.executor;
                FluentFuture ringingChain = FluentFuture.from(CompletedFuture.EMPTY).transformAsync(new ValidatorStep(this.primary, deviceComponent, 12), executor).transformAsync(new ValidationCallback(this.primary, 0), executor);
                DeviceId deviceId = ringingOperation.deviceId;
                return ringingChain.transformAsync(new DeviceIdFunction(deviceId, 15), executor).transformAsync(new ValidatorStep(this.primary, deviceComponent, 13), executor);
            }
            case 12: {
                Void ignored = (Void) obj;
                AccessoryNonOwnerRingingOperation ringingOperation = (AccessoryNonOwnerRingingOperation) this.primary;
                return ringingOperation.operations.validateRingAndStopWithAccessoryNonOwnerService(ringingOperation.provisionData, (DeviceComponent) this.secondary);
            }
            case 13: {
                Void ignored = (Void) obj;
                AccessoryNonOwnerRingingOperation ringingOperation = (AccessoryNonOwnerRingingOperation) this.primary;
                return ringingOperation.operations.validateRingWithAccessoryNonOwnerServiceNotInUtpMode(ringingOperation.provisionData, (DeviceComponent) this.secondary);
            }
            case 14: {
                Void ignored = (Void) obj;
                AuthRetryOperation validationOperation = (AuthRetryOperation) this.primary;
                // The single component in secondary becomes a one-component filter for the
                // auth-retry check.
                return validationOperation.operations.validateAuthRetryNotAllowed(validationOperation.provisionData, ComponentFilter.of((ComponentCallbackInput) this.secondary));
            }
            case 15: {
                Void ignored = (Void) obj;
                DeviceData deviceData = (DeviceData) this.primary;
                AuthValidationTask authTask = (AuthValidationTask) this.secondary;
                // Provisions with the account key, the device address and the AB_KEY value
                // resolved from retryFlow, then maps the result with ActionFunction on the task's
                // executor.
                return FluentFuture.from(authTask.configStore.provisionEddystone(deviceData.accountKey, OptionalValue.of(deviceData.address), authTask.retryFlow.resolve(AuthValidationTask.AB_KEY))).transform(new ActionFunction(this.secondary, 4), authTask.executor);
            }
            case 16: {
                Void ignored = (Void) obj;
                AuthValidationTask authTask = (AuthValidationTask) this.primary;
                return authTask.configStore.validateReadBeaconProvisioningStateAuth(authTask.cachedConfig, (ComponentFilter) this.secondary);
            }
            case 17: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    MulticomponentTracking multicomponentTracking = (MulticomponentTracking) this.primary;
                    ComponentCallbackInput componentCallbackInput = (ComponentCallbackInput) this.secondary;
                    multicomponentTracking.callbacks.reportSuccess("Validating tracking for ".concat(ComponentUtils.describe(componentCallbackInput)));
                    DeviceOperations deviceOperations = multicomponentTracking.operations;
                    ProvisionData provisionData = multicomponentTracking.provisionData;
                    ComponentSet components = componentCallbackInput.components;
                    // Multi-component tracking needs more than one component; with one or none,
                    // checkArgument rejects the call before tracking is activated.
                    if (components.size() <= 1) {
                        z = false;
                    }
                    Preconditions.checkArgument(z);
                    AtomicReference atomicReference = new AtomicReference();
                    ValidatorImpl validatorImpl = (ValidatorImpl) deviceOperations;
                    validatorImpl.callbacks.reportSuccess("Activating tracking mode");
                    // The AtomicReference goes to activateTracking through TimedCallback and is
                    // read later by case 2 to work out how long to wait.
                    ListenableFuture activateTracking = validatorImpl.activateTracking(provisionData, componentCallbackInput, new TimedCallback(atomicReference, 0));
                    ComponentSet mappedComponents = (ComponentSet) components.stream().map(new SwitchFunction(11)).collect(ComponentCollectors.TO_SET);
                    DeviceId deviceId = validatorImpl.getDeviceId(provisionData);
                    ScheduledExecutor scheduler = validatorImpl.scheduler;
                    // The order is: activate tracking, AccessoryFieldCheck, the first PairAction,
                    // the wait from case 2, then the second PairAction. The four-argument
                    // constructor puts the validator in secondary and the reference in primary, as
                    // case 2 expects.
                    return FluentFuture.from(activateTracking).transformAsync(new AccessoryFieldCheck(deviceOperations, 16), scheduler).transformAsync(new PairAction(validatorImpl, componentCallbackInput, deviceId, mappedComponents, 4), scheduler).transformAsync(new ValidatorStep(deviceOperations, atomicReference, 2, null), scheduler).transformAsync(new PairAction(validatorImpl, componentCallbackInput, deviceId, mappedComponents, 5), scheduler);
                }
                ((MulticomponentTracking) this.primary).callbacks.reportSuccess("Skipping tracking validation for ".concat(ComponentUtils.describe((ComponentCallbackInput) this.secondary)));
                return CompletedFuture.EMPTY;
            }
            case 18: {
                DeviceData deviceData = (DeviceData) this.secondary;
                OptionalValue addressValue = OptionalValue.of(deviceData.address);
                LogBuilder logBuilder = ValidatorImpl.LOGGER.atLevel().withLocation("com/google/android/libraries/spot/validator/ValidatorImpl", "validateUnprovisioned", 310, "ValidatorImpl.java");
                ByteString accountKey = deviceData.accountKey;
                // The account key is logged as hex before the provisioned-state check, which
                // receives a ProvisionOperation built for the same key.
                logBuilder.log("validateUnprovisionedState, AK=%s", ByteStrings.toHexString(accountKey));
                ValidatorImpl validatorImpl = (ValidatorImpl) ((NonOwnerProvisioning) this.primary).operations;
                return validatorImpl.checkProvisioned(accountKey, addressValue, new ProvisionOperation(validatorImpl, accountKey, 7));
            }
            case 19: {
                NonOwnerProvisioning provisioning = (NonOwnerProvisioning) this.primary;
                DeviceId deviceId = provisioning.deviceId;
                DeviceData ownerData = (DeviceData) obj;
                // Both keys are resolved from the provisioning's device id. AB_KEY is provisioned
                // first as the EIK with no extra key. BC_KEY later becomes the EIK in EikSetupStep
                // variant 2, which also passes AB_KEY as its optional key.
                ByteString abKey = deviceId.resolve(NonOwnerProvisioning.AB_KEY);
                ByteString bcKey = deviceId.resolve(NonOwnerProvisioning.BC_KEY);
                ByteString accountKey = ownerData.accountKey;
                Object deviceValue = this.secondary;
                DeviceData deviceData = (DeviceData) deviceValue;
                OptionalValue addressValue = OptionalValue.of(deviceData.address);
                FluentFuture provisionFuture = FluentFuture.from(provisioning.operations.provisionEddystoneForNonOwnerAccount(accountKey, addressValue, AbsentValue.ABSENT, abKey));
                DeviceId validationDeviceId = provisioning.deviceId;
                ScheduledExecutor executor = provisioning.executor;
                // ValidationCallback2 variant 9 runs after each provisioning call and variant 10
                // before the second one. ActionFunction is a plain transform on the direct
                // executor, and every other step runs on the provisioning executor.
                return provisionFuture.transformAsync(new ValidationCallback2(validationDeviceId, 9), executor).transformAsync(new ContextFunction(this.primary, deviceValue, abKey, 20), executor).transform(new ActionFunction(this.primary, 5), DirectExecutor.INSTANCE).transformAsync(new ValidationCallback2(validationDeviceId, 10), executor).transformAsync(new EikSetupStep(provisioning, ownerData, deviceData, abKey, bcKey, 2), executor).transformAsync(new ValidationCallback2(validationDeviceId, 9), executor);
            }
            default: {
                DeviceData deviceData = (DeviceData) this.secondary;
                OptionalValue addressValue = OptionalValue.of(deviceData.address);
                Provisioning provisioning = (Provisioning) this.primary;
                // The default provisions with the AB_KEY value from the device store as the EIK.
                ByteString eik = provisioning.deviceStore.resolve(Provisioning.AB_KEY);
                int componentCount = (int) LocalConfigs.getLong2(LongConfigKey.SPOT_TEST_TRACKABLE_COMPONENTS);
                // Counts outside 0..3 leave the configuration unset
                ComponentConfig2 componentConfig2 = componentCount != 0 ? componentCount != 1 ? componentCount != 2 ? componentCount != 3 ? null : ComponentConfig2.THREE_TRACKABLE_COMPONENTS : ComponentConfig2.TWO_TRACKABLE_COMPONENTS : ComponentConfig2.ONE_TRACKABLE_COMPONENT : ComponentConfig2.UNSPECIFIED_TRACKABLE_COMPONENTS;
                ByteString accountKey = deviceData.accountKey;
                DeviceOperations operations = provisioning.configStore;
                ValidatorImpl.LOGGER.atLevel().withLocation("com/google/android/libraries/spot/validator/ValidatorImpl", "validateProvisionEddystone", 218, "ValidatorImpl.java").log("validateProvisionEddystone, AK=%s, EIK=%s, components=%d", ByteStrings.toHexString(accountKey), ByteStrings.toHexString(eik), componentConfig2 == null ? null : componentConfig2.value());
                return ((ValidatorImpl) operations).provisionEddystone(accountKey, addressValue, eik, componentConfig2 == null ? AbsentValue.ABSENT : OptionalValue.of(componentConfig2));
            }
        }
    }

    /**
     * Stores the first argument in secondary and the second in primary, the reverse of the
     * three-argument constructor; the marker is never read.
     */
    public ValidatorStep(Object secondary, Object primary, int i, byte[] marker) {
        this.variant = i;
        this.secondary = secondary;
        this.primary = primary;
    }
}
