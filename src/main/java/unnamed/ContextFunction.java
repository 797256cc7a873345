/*
 * Packs twenty-one asynchronous validator steps into one Function2, with the kind code choosing
 * the branch, so any of them can be passed to a future's transformAsync as a single object. Each
 * instance holds up to three captured arguments whose types depend on the kind and are checked
 * only by the casts in apply. The constructor overloads differ only in which parameter goes to
 * which field. apply receives the previous stage's result, or ignores it, and returns the next
 * ListenableFuture, often a failed one when the device breaks a rule.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class ContextFunction implements Function2
{
    /**
     * Chooses the branch in apply; any value not matched by cases 0 to 19 runs the default key
     * check.
     */
    private final int kind;
    /**
     * Only the casts in apply fix the meaning of the three captured arguments for each kind, so a
     * wrong pairing of kind and arguments shows up as a ClassCastException when the step runs, not
     * at construction.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    
    /**
     * Stores each argument in the field of the same name.
     */
    public ContextFunction(final ValidatorImpl firstArg, final TrackingClient secondArg, final ProvisionData thirdArg, final int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
    
    @Override
    public final ListenableFuture apply(final Object o) {
        switch (this.kind) {
            case 0: {
                // A device that reports ringing fails here; only a silent device goes on to
                // verifyRinging with a RingingWaiter of mode 1.
                if (((RingingState)o).isRinging) {
                    return ValidatorImpl.fail("Device reports it is ringing when it is not supposed to be ringing");
                }
                final Object firstArg = this.firstArg;
                final Object secondArg = this.secondArg;
                final ValidatorImpl validator = (ValidatorImpl)this.thirdArg;
                final RingingWaiter waiter = new RingingWaiter(validator, 1);
                return validator.verifyRinging((ScanFutureProvider)secondArg, (DeviceComponent)firstArg, waiter, true);
            }
            case 1: {
                final List list = (List)o;
                final ComponentParams componentParams = (ComponentParams)this.thirdArg;
                // When useList is false the incoming list is ignored and a one-element list
                // holding the empty string is used, so the loop runs exactly once; for example,
                // incoming [a, b] with useList false loads a single snapshot for "".
                final List values = !componentParams.useList ? ImmutableList.of("") : list;
                final ImmutableListBuilder listFormatter = new ImmutableListBuilder();
                for (final Object item : values) {
                    final String s = (String)item;
                    final String flagName = (String)this.firstArg;
                    final CallbackWrapper callback = CallbackHolder.callback;
                    // A registered callback can drop single values; a skipped value adds no
                    // future, so the combined list can be shorter than the input.
                    if (callback != null && callback.shouldSkip(flagName, s)) {
                        continue;
                    }
                    final FlagContext flagContext = (FlagContext)this.secondArg;
                    final FlagSnapshot flagSnapshot = new FlagSnapshot(flagContext, flagName, s, componentParams.shouldCache);
                    String input;
                    // With readPreference the load input is the stored preference under key,
                    // defaulting to the empty string, while the list value still names the
                    // snapshot.
                    if (componentParams.readPreference) {
                        final Context context = flagContext.context;
                        final String key = componentParams.key;
                        input = PrefsBacking.getPreferences(context).getString(key, "");
                    }
                    else {
                        input = s;
                    }
                    final ListenableFuture future = flagSnapshot.load(input);
                    // Each value's load is followed on the context's executor by ContextMapper
                    // kind 3 and then PairAction kind 1, which also receives the raw load future
                    // and the value.
                    listFormatter.add(FluentFuture.from(FluentFuture.from(FluentFuture.from(future)).transformAsync(new ContextMapper(flagSnapshot, 3), flagContext.executor())).transformAsync(new PairAction(flagContext, future, componentParams, s, 1), flagContext.executor()));
                }
                // The per-value chains are combined by settleAll, and the outcome is mapped
                // through ResultTransformer kind 0 on the same executor.
                return DeviceTypeValues.settleAll(listFormatter.build()).call(new ResultTransformer(0), ((FlagContext)this.secondArg).executor());
            }
            case 2: {
                final RingingDevice ringingDevice = (RingingDevice)o;
                final Object firstArg = this.firstArg;
                // Kinds 2 and 6 run the same code: they build a scan provider for the found device
                // and the optional value, then hand it to the target step.
                final ScanFutureProvider provider = ((ValidatorImpl)this.thirdArg).providerFor(ringingDevice, (OptionalValue)firstArg);
                return ((TargetStep)this.secondArg).processTarget(provider);
            }
            case 3: {
                final ValidatorImpl validator = (ValidatorImpl)this.firstArg;
                // Kinds 3, 5 and 9 differ only in the AccessoryInfoReader mode (2, 1 or 0) and in
                // whether they connect by a filter or by a single component.
                final AccessoryInfoReader reader = new AccessoryInfoReader(validator, 2);
                final Object secondArg = this.secondArg;
                return validator.connectAndRun((ProvisionData)this.thirdArg, (ComponentFilter)secondArg, reader);
            }
            case 4: {
                final Object secondArg = this.secondArg;
                // Reads the tracking state for the account key and checks it with
                // AccessoryFieldCheck on the validator's executor. A ReadException is then turned
                // into a message by ErrorMessageMapper, and the result is mapped by ResultMapper
                // kind 15. These last two steps run directly on the completing thread.
                final FluentFuture chain = FluentFuture.from(((TrackingClient)secondArg).readState(((ProvisionData)this.thirdArg).accountKey)).transformAsync(new AccessoryFieldCheck(secondArg, 15), ((ValidatorImpl)this.firstArg).executor);
                return chain.catchingAsync(ReadException.class, new ErrorMessageMapper(0), DirectExecutor.INSTANCE).transform(new ResultMapper(15), DirectExecutor.INSTANCE);
            }
            case 5: {
                final ValidatorImpl validator = (ValidatorImpl)this.thirdArg;
                final AccessoryInfoReader reader = new AccessoryInfoReader(validator, 1);
                final Object firstArg = this.firstArg;
                return validator.connectComponentAndRun((ProvisionData)this.secondArg, (DeviceComponent)firstArg, reader);
            }
            case 6: {
                final RingingDevice ringingDevice = (RingingDevice)o;
                final Object firstArg = this.firstArg;
                final ScanFutureProvider provider = ((ValidatorImpl)this.thirdArg).providerFor(ringingDevice, (OptionalValue)firstArg);
                return ((TargetStep)this.secondArg).processTarget(provider);
            }
            case 7: {
                final RingingDevice ringingDevice = (RingingDevice)o;
                final RingingSessionFactory factory;
                // Builds a session from the device, its account key and the objects taken from the
                // scan factory's config, service and executor providers. requireNonNull makes a
                // missing device, key, client or executor throw here rather than inside the
                // session.
                final FileSnapshotKeys session = new FileSnapshotKeys(Objects.requireNonNull(ringingDevice), Objects.requireNonNull(((ProvisionData)this.secondArg).accountKey),
                        ((Provider)(factory = ((ValidatorImpl)this.firstArg).scanFactory).configProvider).get(), Objects.requireNonNull((BleClient)((Provider)factory.serviceProvider).get()),
                        Objects.requireNonNull((ScheduledExecutor)((Provider)factory.executorProvider).get()));
                return ((CapabilityChecker)this.thirdArg).checkCapability(session);
            }
            case 8: {
                ((ValidatorImpl)this.thirdArg).logger.reportSuccess("Reading beacon parameters");
                final Object firstArg = this.firstArg;
                return ((TrackingClient)this.secondArg).readBeaconParameters((ByteString)firstArg);
            }
            case 9: {
                final ValidatorImpl validator = (ValidatorImpl)this.thirdArg;
                final AccessoryInfoReader reader = new AccessoryInfoReader(validator, 0);
                final Object firstArg = this.firstArg;
                return validator.connectComponentAndRun((ProvisionData)this.secondArg, (DeviceComponent)firstArg, reader);
            }
            case 10: {
                ((ValidatorImpl)this.thirdArg).logger.reportSuccess("Reading beacon parameters");
                final Object firstArg = this.firstArg;
                return ((TrackingClient)this.secondArg).readBeaconParameters((ByteString)firstArg);
            }
            case 11: {
                ((ValidatorImpl)this.firstArg).logger.reportSuccess("Clearing EIK");
                final Object secondArg = this.secondArg;
                final ProvisionData provisionData = (ProvisionData)this.thirdArg;
                // Clearing needs both the account key and the EIK taken from the same
                // ProvisionData.
                return ((TrackingClient)secondArg).clearEik(provisionData.accountKey, provisionData.eik);
            }
            case 12: {
                final DeviceComponent deviceComponent = (DeviceComponent)this.firstArg;
                final String message = "Sending command to ring ".concat(ComponentUtils.describe(deviceComponent));
                ((ValidatorImpl)this.thirdArg).logger.reportSuccess(message);
                // The ring timeout is converted to milliseconds and narrowed to int for the scan
                // call.
                final int timeoutMillis = (int)ValidatorImpl.RING_TIMEOUT.toMillis();
                return ((ScanFutureProvider)this.secondArg).scanWithType(timeoutMillis, deviceComponent);
            }
            case 13: {
                // Kinds 13 and 14 track rotations for the same components and differ only in the
                // count and flag they pass: 5 with true here, 2 with false in kind 14.
                return ((ValidatorImpl)this.thirdArg).toolkit.trackRotationsForComponents((ProvisionData)this.secondArg, (Set)this.firstArg, 5, true);
            }
            case 14: {
                return ((ValidatorImpl)this.thirdArg).toolkit.trackRotationsForComponents((ProvisionData)this.secondArg, (Set)this.firstArg, 2, false);
            }
            case 15: {
                final ValidatorImpl validator = (ValidatorImpl)this.thirdArg;
                final AbsentValue absent = AbsentValue.INSTANCE;
                final InvalidRingKeyOperation handler = new InvalidRingKeyOperation(validator, 2);
                final Object firstArg = this.firstArg;
                // Connects with no extra value (AbsentValue) and runs InvalidRingKeyOperation mode
                // 2 on the component.
                return validator.connectWithKeyAndRun((ProvisionData)this.secondArg, (DeviceComponent)firstArg, absent, handler);
            }
            case 16: {
                // Kind 16 takes raw service data, extracts the EID and asks the scan session which
                // components that EID belongs to.
                final ByteString eid = FastPairUtil.extractServiceData((ByteString)o);
                final DeviceId session = (DeviceId)this.secondArg;
                final ComponentFilter filter = session.componentForEid(eid);
                final boolean singleComponent = filter.isSingleComponent();
                Object components = this.firstArg;
                // A single-component filter is accepted only if the expected components include
                // DEVICE_COMPONENT_UNSPECIFIED.
                if (singleComponent) {
                    final DeviceComponent unspecified = DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED;
                    if (!((ComponentSet)components).contains(unspecified)) {
                        return ValidatorImpl.fail("Multicomponent device advertises single-component device EID.");
                    }
                }
                final Object validator = this.thirdArg;
                final long now = ValidatorImpl.currentTimeSeconds();
                final long eidTime = session.timeForEid(eid);
                // offset is the EID's time minus now, in seconds; for example, EID time 1000300
                // and now 1000000 give 300, which fails only if it exceeds MAX_TIME_OFFSET in
                // either direction.
                final long offset = eidTime - now;
                if (Math.abs(offset) > ValidatorImpl.MAX_TIME_OFFSET.toSeconds()) {
                    return DeviceTypeValues.failedFuture(new ValidationException("Device found by EID, but time offset is out of range: " + offset));
                }
                final ComponentSet detected = filter.components();
                // Components already detected are removed from the set still to scan for; for
                // example, expected {A, B} with A detected leaves {B}. When nothing was detected
                // the captured set is used unchanged.
                if (!detected.isEmpty()) {
                    components = CollectionUtils.difference((Set)components, detected).immutableCopy();
                }
                if (!detected.isEmpty()) {
                    ValidatorImpl.LOGGER.newEntry()
                            .withLocation("com/google/android/libraries/spot/validator/ValidatorImpl",
                            "checkComponentsFindable", 2726, "ValidatorImpl.java").log("Detected: %s", filter);
                }
                return ((ValidatorImpl)validator).scanForComponents(session, (ComponentSet)components);
            }
            case 17: {
                final Object future = this.thirdArg;
                final Object future2 = this.firstArg;
                // getDone needs both futures to be complete already. Equal results pass the
                // incoming value through unchanged.
                final boolean equals = DeviceTypeValues.getDone((Future)future).equals(DeviceTypeValues.getDone((Future)future2));
                final Object secondArg = this.secondArg;
                if (equals) {
                    return DeviceTypeValues.immediateFuture(o);
                }
                // On a mismatch a ValidatorStep is chained on the second future, on the sync
                // context's executor, and that chained future is returned.
                final Function2 step = FutureFunctions.wrap(new ValidatorStep(secondArg, future2, 6, null));
                final SyncContext syncContext = (SyncContext)secondArg;
                final ListenableFuture result = FluentFuture.from((ListenableFuture)future2).transformAsync(step, syncContext.executor);
                synchronized (syncContext.lock) {}
                return result;
            }
            case 18: {
                final Object firstArg = this.firstArg;
                final Object thirdArg = this.thirdArg;
                // Kinds 18 and 19 submit the captured function to the retry context's sync context
                // on the captured executor; kind 19 reaches that context through the callback
                // wrapper's delegate.
                return ((RetryContext)this.secondArg).syncContext.submitAsync((Function2)thirdArg, (Executor)firstArg);
            }
            case 19: {
                final SyncContext syncContext = ((RetryContext)((CallbackWrapper)this.secondArg).delegate).syncContext;
                final Object firstArg = this.firstArg;
                return syncContext.submitAsync((Function2)this.thirdArg, (Executor)firstArg);
            }
            default: {
                // Checks the captured ByteString against the record's account key and address
                // through the non-owner provisioning operations.
                final DeviceData record = (DeviceData)this.secondArg;
                final OptionalValue value = OptionalValue.of(record.address);
                final ByteString key = record.accountKey;
                return ((NonOwnerProvisioning)this.thirdArg).operations.checkKeys(key, value, (ByteString)this.firstArg);
            }
        }
    }
    
    /**
     * The parameter order here is first, third, second; callers must match it, because the casts
     * in apply rely on each field holding the right type.
     */
    public ContextFunction(final ValidatorImpl firstArg, final Object thirdArg, final Object secondArg, final int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }
    
    /**
     * The parameter order is third, second, first, the reverse of the field names.
     */
    public ContextFunction(final Object thirdArg, final Object secondArg, final Object firstArg, final int kind) {
        this.kind = kind;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }
    
    public ContextFunction(final Object thirdArg, final Object firstArg, final Object secondArg, final int kind, final byte[] tag) {
        this.kind = kind;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
    
    public ContextFunction(final Object secondArg, final Object thirdArg, final Object firstArg, final int kind, final char[] tag) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
    }
}
