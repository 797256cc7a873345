/*
 * Supplies asynchronous step functions for the spot validation chains; kind picks the behaviour
 * and target holds the object it acts on. Kinds 0 to 2 cast target to the ringing operation, 3 to
 * 6 to the advertisement rotation operation, 8 to 16 (except 12) to the authentication retry
 * operation, and 18 onward to AuthValidationTask, while 7, 12 and 17 expect a DeviceId. Several
 * kinds build further chains of ValidationCallback and ValidatorStep objects, so one step can grow
 * into many. Only kinds 4, 9 and 16 read a ComponentSet from the input; 7, 12 and 17 pass it on as
 * Void, and the rest ignore it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;



import java.util.Iterator;

public final class ValidationCallback implements Function2 {
  public final Object target;
  private final int kind;

  /**
   * obj must be the type the chosen kind casts it to, or apply throws ClassCastException.
   */
  public ValidationCallback(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final ListenableFuture apply(Object obj) {
    switch (this.kind) {
      case 0: {
        AccessoryNonOwnerRingingOperation operation = (AccessoryNonOwnerRingingOperation) this.target;
        Context context = operation.context;
        // Shows the non-owner ringing prompt; the step completes when the future from
        // runOnExecutor does.
        String message = context.getString(R.string.spot_non_owner_ringing_prompt);
        ScheduledExecutor executor = operation.executor;
        return FastPairUtils.runOnExecutor(context, operation.handler, executor, message);
      }
      case 1:
        // Passes false, so ringBuds logs Buds are undocked.
        return ((AccessoryNonOwnerRingingOperation) this.target).ringBuds(false);
      case 2: {
        AccessoryNonOwnerRingingOperation operation = (AccessoryNonOwnerRingingOperation) this.target;
        ProvisionData provisionData = operation.provisionData;
        // Validates with the unspecified component rather than with any trackable one.
        DeviceComponent component = DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED;
        return operation.validator.validateComponent(provisionData, component);
      }
      case 3: {
        AdvertisementRotationOperation operation = (AdvertisementRotationOperation) this.target;
        ProvisionData provisionData = operation.provisionData;
        // Looks up the component sets that kind 4 then checks.
        return operation.validator.findComponentSets(provisionData);
      }
      case 4: {
        ComponentSet found = (ComponentSet) obj;
        // Flattens every found set into one component set so it can be compared with the
        // provisioned trackable components.
        ComponentSet detected = (ComponentSet) found.stream().flatMap(new StreamMapper(0)).collect(ComponentCollectors.TO_SET);
        AdvertisementRotationOperation operation = (AdvertisementRotationOperation) this.target;
        ComponentSet expected = ComponentUtils.componentsOf(operation.provisionData.trackableComponents);
        // Only an exact match reaches validateComponentSets with the original sets; any difference
        // ends the step with a Not found ValidationException handed to czi.r.
        if (!detected.equals(expected)) {
          String message = "Not found: ".concat(String.valueOf(ComponentUtils.toDebugString(czi.x(expected, detected))));
          return czi.r(new ValidationException(message));
        }
        return operation.validator.validateComponentSets(operation.provisionData, found);
      }
      case 5: {
        Object target = this.target;
        AdvertisementRotationOperation advertisementRotationOperation = (AdvertisementRotationOperation) target;
        // With trackable components, the user is asked to undock all, then sets are found (kind 3)
        // and checked (kind 4). Without them, a session starts, a componentless validation runs
        // (kind 6) and the session continues (kind 7).
        if (ComponentUtils.hasComponents(advertisementRotationOperation.provisionData.trackableComponents)) {
          Context context = advertisementRotationOperation.context;
          Handler handler = advertisementRotationOperation.handler;
          ScheduledExecutor executor = advertisementRotationOperation.executor;
          return FluentFuture.from(FastPairUtils.runOnExecutor(context, handler, executor, context.getString(R.string.spot_undock_all_prompt)))
              .transformAsync(new ValidationCallback(target, 3), executor)
              .transformAsync(new ValidationCallback(target, 4), executor);
        }
        DeviceId sessionHelper = advertisementRotationOperation.sessionHelper;
        FluentFuture future = FluentFuture.from(sessionHelper.start());
        ValidationCallback validateStep = new ValidationCallback(target, 6);
        ScheduledExecutor executor = advertisementRotationOperation.executor;
        return future.transformAsync(validateStep, executor).transformAsync(new ValidationCallback(sessionHelper, 7), executor);
      }
      case 6: {
        AdvertisementRotationOperation operation = (AdvertisementRotationOperation) this.target;
        ProvisionData provisionData = operation.provisionData;
        ComponentSet componentSets = ComponentFilter.COMPONENTLESS.componentSets();
        return operation.validator.validateComponentSets(provisionData, componentSets);
      }
      case 7:
        // Kinds 7, 12 and 17 all hand the previous Void result to the DeviceId's continueWith.
        return ((DeviceId) this.target).continueWith((Void) obj);
      case 8:
        // Reached after the undock-all prompt of kind 14; the 2 only shapes the log text.
        return ((AuthRetryOperation) this.target).validateWhen(2);
      case 9: {
        // obj is the component-set list that kind 16 passed through unchanged.
        ComponentSet componentSets = (ComponentSet) obj;
        // The first loop pass adds no session step and one runs between each later component. For
        // three sets that gives validate, session, validate, session, validate.
        FluentFuture from = FluentFuture.from(CompletedFuture.a);
        boolean first = true;
        Iterator iterator = componentSets.iterator();
        while (iterator.hasNext()) {
          Object target = this.target;
          ComponentCallbackInput next = (ComponentCallbackInput) iterator.next();
          if (!first) {
            AuthRetryOperation authRetryOperation = (AuthRetryOperation) target;
            DeviceId sessionHelper = authRetryOperation.sessionHelper;
            from = from.transformAsync(new ValidationCallback(sessionHelper, 12), authRetryOperation.executor);
          }
          first = false;
          // Each set gets its own ValidatorStep kind 14, chained so the validations run one after
          // another, never at once.
          from = from.transformAsync(new ValidatorStep(target, next, 14), ((AuthRetryOperation) target).executor);
        }
        return from;
      }
      case 10:
        // Reached after the dock-all prompt of kind 13, logging with 1.
        return ((AuthRetryOperation) this.target).validateWhen(1);
      case 11: {
        AuthRetryOperation operation = (AuthRetryOperation) this.target;
        ProvisionData provisionData = operation.provisionData;
        ComponentFilter filter = ComponentFilter.COMPONENTLESS;
        // Used when there are no trackable components: authentication is checked once with the
        // componentless filter.
        return operation.validator.validateAuth(provisionData, filter);
      }
      case 12:
        return ((DeviceId) this.target).continueWith((Void) obj);
      case 13: {
        Object target = this.target;
        AuthRetryOperation authRetryOperation = (AuthRetryOperation) target;
        // Kind 13 covers the docked pass and kind 14 the undocked one; each logs, prompts, then
        // calls validateWhen.
        authRetryOperation.callback.reportSuccess("Validating authentication retry in all-docked configuration");
        Context context2 = authRetryOperation.context;
        String message = context2.getString(R.string.spot_dock_all_prompt);
        ScheduledExecutor executor = authRetryOperation.executor;
        return FluentFuture.from(FastPairUtils.runOnExecutor(context2, authRetryOperation.handler, executor, message))
            .transformAsync(new ValidationCallback(target, 10), executor);
      }
      case 14: {
        Object target = this.target;
        AuthRetryOperation authRetryOperation2 = (AuthRetryOperation) target;
        authRetryOperation2.callback.reportSuccess("Validating authentication retry in all-undocked configuration");
        Context context3 = authRetryOperation2.context;
        String message = context3.getString(R.string.spot_undock_all_prompt);
        ScheduledExecutor executor = authRetryOperation2.executor;
        return FluentFuture.from(FastPairUtils.runOnExecutor(context3, authRetryOperation2.handler, executor, message))
            .transformAsync(new ValidationCallback(target, 8), executor);
      }
      case 15: {
        Object target = this.target;
        AuthRetryOperation authRetryOperation3 = (AuthRetryOperation) target;
        // With trackable components, one session spans the docked pass (13), a session
        // continuation (12) and the undocked pass (14), in that order. Otherwise the session wraps
        // a single componentless auth check (11) and then continues.
        if (ComponentUtils.hasComponents(authRetryOperation3.provisionData.trackableComponents)) {
          DeviceId sessionHelper = authRetryOperation3.sessionHelper;
          FluentFuture future = FluentFuture.from(sessionHelper.start());
          ValidationCallback dockedStep = new ValidationCallback(target, 13);
          ScheduledExecutor executor = authRetryOperation3.executor;
          return future.transformAsync(dockedStep, executor)
              .transformAsync(new ValidationCallback(sessionHelper, 12), executor)
              .transformAsync(new ValidationCallback(target, 14), executor);
        }
        DeviceId sessionHelper = authRetryOperation3.sessionHelper;
        FluentFuture future = FluentFuture.from(sessionHelper.start());
        ValidationCallback authStep = new ValidationCallback(target, 11);
        ScheduledExecutor executor = authRetryOperation3.executor;
        return future.transformAsync(authStep, executor).transformAsync(new ValidationCallback(sessionHelper, 12), executor);
      }
      case 16: {
        ComponentSet componentSet2 = (ComponentSet) obj;
        // Flattens the found sets into one component set for comparison, while the original sets
        // are logged and, on success, returned unchanged.
        ComponentSet set = (ComponentSet) componentSet2.stream().flatMap(new StreamMapper(2)).collect(ComponentCollectors.TO_SET);
        AuthRetryOperation authRetryOperation4 = (AuthRetryOperation) this.target;
        ComponentSet components = ComponentUtils.componentsOf(authRetryOperation4.provisionData.trackableComponents);
        String debugString = String.valueOf(ComponentUtils.toDebugString(componentSet2));
        authRetryOperation4.callback.reportSuccess("Component-sets found: ".concat(debugString));
        // Failures are checked in order: nothing detected gives Device not found, a strict subset
        // of the expected components gives Not found, and anything beyond them gives Unexpected
        // components. For expected {L, R}, {} gives Device not found, {L} gives Not found, and {L,
        // X} gives Unexpected components.
        if (!set.equals(components)) {
          if (set.isEmpty()) {
            return DeviceTypeValues.failedFuture(new ValidationException("Device not found"));
          }
          if (components.containsAll(set)) {
            String message = "Not found: ".concat(String.valueOf(ComponentUtils.toDebugString(czi.x(components, set))));
            return DeviceTypeValues.failedFuture(new ValidationException(message));
          }
          String message = "Unexpected components. Detected: ".concat(String.valueOf(ComponentUtils.toDebugString(set)));
          return DeviceTypeValues.failedFuture(new ValidationException(message));
        }
        return DeviceTypeValues.immediateFuture(componentSet2);
      }
      case 17:
        return ((DeviceId) this.target).continueWith((Void) obj);
      case 18: {
        Object target = this.target;
        AuthValidationTask authValidationTask = (AuthValidationTask) target;
        // With trackable components, ValidationCallback2 kind 0 runs, then a session continuation
        // (kind 17), then ValidationCallback2 kind 2; otherwise validateComponents runs once with
        // the componentless filter and 1.
        if (ComponentUtils.hasComponents(authValidationTask.provisionData.trackableComponents)) {
          FluentFuture from = FluentFuture.from(CompletedFuture.a);
          ValidationCallback2 firstStep = new ValidationCallback2(target, 0);
          ScheduledExecutor executor = authValidationTask.executor;
          FluentFuture next = from.transformAsync(firstStep, executor);
          DeviceId sessionHelper = authValidationTask.sessionHelper;
          return next.transformAsync(new ValidationCallback(sessionHelper, 17), executor)
              .transformAsync(new ValidationCallback2(target, 2), executor);
        }
        return authValidationTask.validateComponents(ComponentFilter.COMPONENTLESS, 1);
      }
      case 19: {
        AuthValidationTask authValidationTask2 = (AuthValidationTask) this.target;
        ProvisionData provisionData = authValidationTask2.provisionData;
        ComponentFilter filter = ComponentFilter.COMPONENTLESS;
        // Checks key authentication once, with no component filter.
        return authValidationTask2.validator.validateKeyAuth(provisionData, filter);
      }
      default: {
        AuthValidationTask authValidationTask3 = (AuthValidationTask) this.target;
        ProvisionData provisionData = authValidationTask3.provisionData;
        ValidatorImpl.LOGGER.e()
            .i("com/google/android/libraries/spot/validator/ValidatorImpl",
                "validateSetIdentityKeyAuth", 602, "ValidatorImpl.java")
            .t("validateSetIdentityKeyAuth, %s", provisionData);
        // A false eik.F() stops the step with the Expected unprovisioned device message before any
        // account-key work.
        Preconditions.checkArgument(provisionData.eik.F(), "Expected unprovisioned device");
        ValidatorImpl validator = (ValidatorImpl) authValidationTask3.validator;
        // The validator is cast to ValidatorImpl, so any other DeviceOperations implementation
        // throws ClassCastException here.
        return validator.runWithAccountKey(provisionData, new ProvisioningStepHandler(validator, 2));
      }
    }
  }
}
