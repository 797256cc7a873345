/*
 * Runs the validation checks of a tracking tag over BLE, with each check built as a chain of
 * futures. Each check first finds the tag, in one of three ways: by scanning for the EID derived
 * from the provision data, by scanning for the account key, or by connecting to a known address.
 * It then runs a step object on the connected client and passes the result through mapper objects
 * that turn BLE failures into validation results. Most chains end in the same way: a correctness
 * check on success and a catch-all mapper for any Throwable. The BLE client, executor, callback
 * wrapper, random source and ringer dependencies come from the constructor and are shared by every
 * chain; pendingFuture is the only mutable state read here.
 */
package unnamed;

import android.os.SystemClock;

import java.time.Duration;
import java.time.Instant;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lombok.SneakyThrows;

public final class ValidatorImpl implements DeviceOperations {
  public static final ConnectionLogger LOGGER =
      ConnectionLogger.forClassName("com/google/android/libraries/spot/validator/ValidatorImpl");
  /**
   * Scan limit for the account-key scan only; EID scans and connects use the 20-second limits
   * below.
   */
  private static final Duration SCAN_TIMEOUT = Duration.ofSeconds(15L);
  private static final Duration ROTATION_MARGIN = Duration.ofSeconds(3L);
  /**
   * 3 s of margin plus 1024 s, so 1027 s in all.
   */
  public static final Duration ROTATION_WAIT_TIMEOUT = ROTATION_MARGIN.plus(Duration.ofSeconds(1024L));
  static final Duration SCAN_CONNECT_TIMEOUT = Duration.ofSeconds(20L);
  static final Duration SEARCH_TIMEOUT = Duration.ofSeconds(15L);
  static final Duration CONNECT_BY_MAC_TIMEOUT = Duration.ofSeconds(20L);
  static final Duration TIMEOUT_15_SECONDS = Duration.ofSeconds(15L);
  static final Duration TIMEOUT_2_SECONDS = Duration.ofSeconds(2L);
  static final Duration TIMEOUT_3_SECONDS = Duration.ofSeconds(3L);
  static final Duration SECOND_TIMEOUT_3_SECONDS = Duration.ofSeconds(3L);
  static final Duration TIMEOUT_5_SECONDS = Duration.ofSeconds(5L);
  static final Duration TIMEOUT_1_MINUTE = Duration.ofMinutes(1L);
  static final Duration NEARBY_SCAN_TIMEOUT = Duration.ofSeconds(10L);
  static final Duration TIMEOUT_7_SECONDS = Duration.ofSeconds(7L);
  /**
   * The bounds of the random pause between scan/connect attempts: 6 s plus an offset below the 4 s
   * gap, so 6000 to 9999 ms.
   */
  static final Duration RETRY_DELAY_MIN = Duration.ofSeconds(6L);
  static final Duration RETRY_DELAY_MAX = Duration.ofSeconds(10L);
  static final Duration SECOND_TIMEOUT_5_SECONDS = Duration.ofSeconds(5L);
  static final Duration TIMEOUT_6_SECONDS = Duration.ofSeconds(6L);
  static final Duration RING_WAIT_SHORT = Duration.ofSeconds(10L);
  static final Duration TIMEOUT_4_SECONDS = Duration.ofSeconds(4L);
  /**
   * Each of these keys is built by repeating a two-character string; KEY_77_32 repeats the same
   * pair twice as often as KEY_77.
   */
  public static final ByteString KEY_66 = ByteString.fromString(Preconditions.repeat("66", 16));
  public static final ByteString KEY_77 = ByteString.fromString(Preconditions.repeat("77", 16));
  public static final ByteString KEY_04 = ByteString.fromString(Preconditions.repeat("04", 16));
  public static final ByteString KEY_77_32 = ByteString.fromString(Preconditions.repeat("77", 32));
  public static final ByteString KEY_88 = ByteString.fromString(Preconditions.repeat("88", 8));
  // Names the callers use for the timing limits and keys above.
  static final Duration RING_DURATION = TIMEOUT_5_SECONDS;
  static final Duration ringingDuration = RING_DURATION;
  static final Duration RING_TIMEOUT = TIMEOUT_6_SECONDS;
  static final Duration RING_TOLERANCE = TIMEOUT_2_SECONDS;
  static final Duration RING_CHECK_DELAY = TIMEOUT_3_SECONDS;
  static final Duration STEP_DELAY = SECOND_TIMEOUT_3_SECONDS;
  static final Duration MAX_RINGING_DELAY = SECOND_TIMEOUT_5_SECONDS;
  static final Duration MAX_STOP_DELAY = TIMEOUT_4_SECONDS;
  static final Duration MAX_BUTTON_STOP_TIME = TIMEOUT_15_SECONDS;
  static final Duration RINGING_TIMEOUT = TIMEOUT_7_SECONDS;
  static final Duration MODE_SWITCH_TIMEOUT = TIMEOUT_15_SECONDS;
  static final Duration RETRY_WINDOW = TIMEOUT_1_MINUTE;
  static final Duration RETRY_DELAY = RETRY_DELAY_MIN;
  static final Duration MAX_TIME_OFFSET = TIMEOUT_1_MINUTE;
  static final Duration LONG_DELAY_THRESHOLD = TIMEOUT_2_SECONDS;
  /**
   * INVALID_EIK_HASH and DEFAULT_AUTH_KEY are the same KEY_04 instance, so they always compare
   * equal.
   */
  public static final ByteString DEFAULT_KEY = KEY_77_32;
  public static final ByteString INVALID_ACCOUNT_KEY = KEY_66;
  public static final ByteString INVALID_EIK_HASH = KEY_04;
  public static final ByteString DEFAULT_CONFIG = KEY_88;
  public static final ByteString DEFAULT_AUTH_KEY = KEY_04;
  // The names the ringing steps use for the ringing timeout and the pauses between steps.
  static final Duration ringingTimeout = RINGING_TIMEOUT;
  static final Duration settleDelay = RING_CHECK_DELAY;
  static final Duration stepDelay = STEP_DELAY;
  /** Turns a connected GATT client into the tag's owner-side tracking client. */
  public final RingingTracker ringingTracker = new RingingTracker();
  /** The closing future of the last connected GATT client. */
  public ListenableFuture ringingResult;
  /**
   * When set, afterPending waits for this future before it passes a step's result on; when null,
   * the result passes on at once.
   */
  public ListenableFuture pendingFuture;
  public final ToolkitHolder toolkit;
  public final ListenerRegistry listeners;
  private final BleClient bleClient;
  /**
   * Ringer dependencies; the constructor, bleConfig and createRinger all read the Dependencies
   * held in dependencyToolkit.context.
   */
  public final Dependencies dependencies;
  private final ToolkitHolder dependencyToolkit;
  public final DeviceId localDeviceId;
  public final ToolkitHolder ringToolkit;
  public final EventLogger eventLogger;
  private final Random random;
  public final ScheduledExecutor executor;
  public final CallbackWrapper callbacks;
  // The names other steps use for the callbacks and the executor above.
  public final CallbackWrapper callback;
  public final CallbackWrapper reporter;
  public final CallbackWrapper logger;
  public final ScheduledExecutor scheduler;
  /** Makes the ringing sessions of the capability checks. */
  public final RingingSessionFactory scanFactory;
  /** Guards the connection of this validator's ring sessions. */
  final Object lock = new Object();

  static {
    ByteString.fromString(Preconditions.repeat("99", 8));
  }

  /**
   * callbackWrapper is stored under four field names and executor under two, so every alias refers
   * to the same object.
   */
  public ValidatorImpl(
      ToolkitHolder toolkitHolder,
      ListenerRegistry listenerRegistry,
      BleClient client,
      Dependencies deps,
      ToolkitHolder dependencyToolkit,
      DeviceId localDeviceId,
      ToolkitHolder ringToolkit,
      EventLogger eventLogger,
      Random random,
      ScheduledExecutor executor,
      CallbackWrapper callbackWrapper) {
    this.toolkit = toolkitHolder;
    this.listeners = listenerRegistry;
    this.bleClient = client;
    this.dependencies = deps;
    this.dependencyToolkit = dependencyToolkit;
    this.localDeviceId = localDeviceId;
    this.ringToolkit = ringToolkit;
    this.eventLogger = eventLogger;
    this.random = random;
    this.executor = executor;
    this.callbacks = callbackWrapper;
    this.callback = callbackWrapper;
    this.reporter = callbackWrapper;
    this.logger = callbackWrapper;
    this.scheduler = executor;
    // The context must hold a Dependencies; any other type makes this cast throw while the
    // validator is being built.
    Dependencies ringerDependencies = (Dependencies) dependencyToolkit.context;
    // The session factory gets a provider that always returns the client passed to this
    // constructor, not a new one.
    this.scanFactory = new RingingSessionFactory(ringerDependencies.configProvider, (Provider) () -> client,
        ringerDependencies.executorProvider);
  }

  /**
   * Logs the message at error level, then returns a future already failed with a
   * ValidationException that carries the message.
   */
  public static ListenableFuture getValidationExceptionFuture(String message) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
            "getValidationExceptionFuture", 2608, "ValidatorImpl.java")
        .log("Asynchronously failing: %s", message);
    return DeviceTypeValues.failedFuture(new ValidationException(message));
  }

  /**
   * The failure message is the message, a colon and the cause's message; for example "Scan failed"
   * and a cause of "timeout" give "Scan failed: timeout". The cause must not be null, since its
   * message is read twice.
   */
  public static ListenableFuture getValidationExceptionFuture(String message, BleException cause) {
    LOGGER.atError().withCause(cause)
        .withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
            "getValidationExceptionFuture", 2614, "ValidatorImpl.java")
        .log("Asynchronously failing: %s (%s)", message, cause.getMessage());
    return DeviceTypeValues.failedFuture(new ValidationException(message + ": " + cause.getMessage(), cause));
  }

  /** A future failed with a ValidationException of the message. */
  public static ListenableFuture fail(String message) {
    return getValidationExceptionFuture(message);
  }

  /**
   * Same as fail(String); both names lead to getValidationExceptionFuture.
   */
  public static ListenableFuture failWithMessage(String message) {
    return getValidationExceptionFuture(message);
  }

  /** A future failed with a ValidationException of the message and the BLE failure's. */
  public static ListenableFuture failWith(String message, BleException cause) {
    return getValidationExceptionFuture(message, cause);
  }

  /** Same as failWith, under the name other steps use. */
  public static ListenableFuture failWithCause(String message, BleException cause) {
    return getValidationExceptionFuture(message, cause);
  }

  public static ListenableFuture fail(String message, BleException cause) {
    return getValidationExceptionFuture(message, cause);
  }

  /** The BLE timing config of the ringer dependencies. */
  final BleConfig bleConfig() {
    // The config is fetched from the provider on each call and is not cached in this object.
    Dependencies ringerDependencies = (Dependencies) dependencyToolkit.context;
    return (BleConfig) ((Provider) ringerDependencies.configProvider).get();
  }

  public static long currentTimeSeconds() {
    return nowSeconds();
  }

  /** Succeeds when the operation fails on the tag's side (a BLE failure), fails when it succeeds. */
  public final ListenableFuture expectFailure(String message, ListenableFuture operation) {
    callbacks.report(message);
    return expectException(operation, BleException.class, message + " should have failed");
  }

  /**
   * Whole seconds, truncated by integer division: 1999 ms since the epoch gives 1.
   */
  public static final long nowSeconds() {
    return Instant.now().toEpochMilli() / 1000L;
  }

  /**
   * The success path goes to a callback that is given the failure message; only a failure of
   * exceptionClass is caught and mapped. The catch is attached after the transform, so it also
   * sees a failure raised by that callback when it has that class.
   */
  public static final ListenableFuture expectException(ListenableFuture cancelableTask, Class exceptionClass,
      String message) {
    FluentFuture futureOrNull = FluentFuture.from(cancelableTask);
    RingTestCallback failIfSucceeded = new RingTestCallback(message, 1);
    DirectExecutor inline = DirectExecutor.INSTANCE;
    return futureOrNull.transformAsync(failIfSucceeded, inline)
        .catching(exceptionClass, new ResultMapper(12), inline);
  }

  /**
   * A scan under the componentless filter, built from an empty component set; computeDeviceId then
   * uses the primary components when the tag has any.
   */
  private final FutureWrapper scanWithDefaults(ProvisionData provisionData) {
    return scanForFilter(provisionData, ComponentFilter.COMPONENTLESS);
  }

  /**
   * Scans for the EID of the given components, limited to SCAN_CONNECT_TIMEOUT, which is 20000 ms
   * after the int cast.
   */
  private final FutureWrapper scanWithComponentSet(ProvisionData provisionData, ComponentSet componentSet) {
    callbacks.report("Scanning by EID");

    ScanParamsBuilder builder = ScanParams.newBuilder();
    builder.e2eePubKeyIds = computeDeviceId(provisionData, componentSet).toScanFilter();
    builder.setTimeoutMillis((int) SCAN_CONNECT_TIMEOUT.toMillis());
    ScanParams params = builder.build();

    // A BleException from the scan is mapped first and inline, so the handler on the executor
    // receives either the scan result or what the mapper turned the failure into.
    return FutureWrapper.from(FluentFuture.from(this.bleClient.scan(params))
            .catching(BleException.class, new FailureMapper(7), DirectExecutor.INSTANCE))
        .transform(new ScanStepHandler(this, 2), executor);
  }

  /**
   * Ordinals 0 and 4 take the componentless scan; every other component is scanned by the
   * component set built for it from the tag's trackable components.
   */
  private final FutureWrapper scanForComponent(ProvisionData provisionData, DeviceComponent deviceComponent) {
    int ordinal = deviceComponent.ordinal();
    if (ordinal != 0 && ordinal != 4) {
      return scanWithComponentSet(provisionData,
          ComponentUtils.componentsFor(deviceComponent, provisionData.trackableComponents));
    }
    return scanWithDefaults(provisionData);
  }

  /**
   * The shared check pipeline: scan, run the step on the connected client, map a BleException, run
   * the correctness check, and finally let one mapper handle any Throwable from any earlier stage.
   */
  private final FluentFuture scanAndCheck(ProvisionData provisionData, ComponentSet componentSet,
      ProvisionStep provisioningStep) {
    FutureWrapper chainingFuture = scanWithComponentSet(provisionData, componentSet);

    ValidatorCallback stepCallback = new ValidatorCallback(this, provisioningStep, 16, null);

    chainingFuture = chainingFuture.transform(new ScanStepHandler(stepCallback, 3), executor);

    FluentFuture futureOrNull = chainingFuture.toFuture();

    // This catch sits after the step, so it sees BLE failures from both the scan path and the
    // step.
    futureOrNull = futureOrNull.catching(BleException.class, new ValidationErrorMapper(1),
        DirectExecutor.INSTANCE);

    RingTestCallback correctnessChecker = new RingTestCallback(this, 5);

    futureOrNull = futureOrNull.transformAsync(correctnessChecker, executor);

    ContextMapper errorMessageOperation = new ContextMapper(this, 20);

    // This last catch covers Throwable, so even a failure of the correctness check above reaches
    // this mapper.
    return futureOrNull.catching(Throwable.class, errorMessageOperation, executor);
  }

  private final FluentFuture scanComponentAndCheck(ProvisionData provisionData,
      DeviceComponent deviceComponent, ProvisionStep provisioningStep) {
    return scanAndCheck(provisionData,
        ComponentUtils.componentsFor(deviceComponent, provisionData.trackableComponents), provisioningStep);
  }

  /**
   * Used by the ring checks whose key comes from the EIK; validateRingingAuth passes a fixed key
   * to ringWithKey instead.
   */
  private final FluentFuture ringWithDerivedKey(ProvisionData provisionData,
      DeviceComponent deviceComponent, TargetStep targetStep) {
    // The ring key is the first 8 bytes of the hash of the EIK followed by 0x02.
    OptionalValue optionalPkHash = OptionalValue.of(
        Crypto.hash(provisionData.eik.concat(ByteString.fromString("02"))).substring(0, 8));

    return ringWithKey(provisionData, deviceComponent, optionalPkHash, targetStep);
  }

  /**
   * The tail shared by command chains: run the handler, map UnsupportedException and then
   * BleException inline, pass a success to one ContextMapper and any failure to the other.
   */
  private final FluentFuture commandAndCheck(FutureWrapper chainingFuture, CommandHandler commandHandler) {
    ValidatorCallback commandCallback = new ValidatorCallback(this, commandHandler, 14, null);

    chainingFuture = chainingFuture.transform(new ScanStepHandler(commandCallback, 3), executor);

    FluentFuture futureOrNull = chainingFuture.toFuture();

    DirectExecutor inline = DirectExecutor.INSTANCE;

    // The UnsupportedException catch is attached before the BleException catch, so the
    // BleException handler also sees any failure the first mapper produces.
    futureOrNull = futureOrNull.catching(UnsupportedException.class, new FailureMapper(19), inline);

    futureOrNull = futureOrNull.catching(BleException.class, new FailureMapper(20), inline);

    futureOrNull = futureOrNull.transformAsync(new ContextMapper(this, 19), executor);

    return futureOrNull.catching(Throwable.class, new ContextMapper(this, 20), executor);
  }

  /**
   * Connects directly to the device with the given address, without scanning, with a 20-second
   * limit and auto-connect turned on.
   */
  private final FutureWrapper scanForEidWithFilter(String address) {
    ScanOptionsBuilder builder = ScanOptions.newBuilder();
    builder.setTimeoutMillis((int) CONNECT_BY_MAC_TIMEOUT.toMillis());
    builder.enableAutoConnect();

    ScanOptions scanOptions = builder.build();

    BleClient client = this.bleClient;
    BleSession adapter = client.adapter;

    // With no adapter, the chain starts as an already failed future instead of throwing, so
    // callers still see the error through the future.
    FutureWrapper chainingFuture = adapter == null
        ? FutureWrapper.from(DeviceTypeValues.failedFuture(
            new AdapterUnavailableException("Bluetooth adapter is not available.")))
        : client.connector.connect(adapter.deviceForAddress(address), scanOptions);

    RingTestCallback connectedCallback = new RingTestCallback(this, 12);

    return chainingFuture.transform(new ScanStepHandler(connectedCallback, 3), executor);
  }

  /**
   * Unlike scanWithComponentSet, this scan maps no BLE failure; a BleException goes on to the
   * caller.
   */
  private final ListenableFuture scanForDeviceId(DeviceId deviceId) {
    ScanParamsBuilder builder = ScanParams.newBuilder();
    builder.e2eePubKeyIds = deviceId.toScanFilter();
    builder.setTimeoutMillis((int) SCAN_CONNECT_TIMEOUT.toMillis());
    ScanParams params = builder.build();

    return FluentFuture.from(this.bleClient.scan(params)).transform(new ResultMapper(10), DirectExecutor.INSTANCE);
  }

  /**
   * If the tag has trackable components and the given set is empty, the primary components are
   * used; otherwise the given set is used as is.
   */
  private static final DeviceId computeDeviceId(ProvisionData provisionData, ComponentSet componentSet) {
    ComponentConfig2 componentConfig = provisionData.trackableComponents;
    ComponentSet components = ComponentUtils.hasComponents(componentConfig) && componentSet.isEmpty()
        ? ComponentUtils.primaryComponents(componentConfig)
        : componentSet;
    // Time window starts one hour ago and spans two hours.
    return ComponentFactory.create(provisionData.deviceEncryptionScheme, provisionData.eik, components, nowSeconds() + -3600L, 7200,
        provisionData.clockOffsetSeconds);
  }

  /**
   * Connects to the address and runs the step, ending with the same correctness check and
   * catch-all mapper as scanAndCheck.
   */
  public final FluentFuture connectAndRun(String str, ProvisionStep provisioningStep, boolean keepBleErrors) {
    FutureWrapper futureWrapper;

    // With true, the plain connect is used, so its BLE failures are passed on unchanged; with
    // false, connectByAddress maps them.
    if (keepBleErrors) {
      futureWrapper = scanForEidWithFilter(str);
    } else {
      futureWrapper = connectByAddress(str);
    }

    ScanStepHandler scanCallback = new ScanStepHandler(
        new ValidatorCallback(this, provisioningStep, 12, null), 3);

    FluentFuture futureOrNull = FluentFuture.from(futureWrapper.transform(scanCallback, executor).toFuture());
    RingTestCallback correctnessChecker = new RingTestCallback(this, 5);

    futureOrNull = futureOrNull.transformAsync(correctnessChecker, executor);

    ContextMapper errorMessageOperation = new ContextMapper(this, 20);
    futureOrNull = futureOrNull.catching(Throwable.class, errorMessageOperation, executor);

    return futureOrNull;
  }

  public final FluentFuture runRingTask(ScanFutureProvider scanProvider, DeviceComponent deviceComponent,
      RingTask ringTask) {
    return runRingTask(scanProvider, deviceComponent, ringTask, false);
  }

  /**
   * The ringing pipeline: connect through the provider, run the component's ring action, map
   * connection and BLE failures, then hand everything to the result handler along with the start
   * time and the session.
   */
  public final FluentFuture runRingTask(ScanFutureProvider scanProvider, DeviceComponent deviceComponent,
      RingTask ringTask, boolean closeSession) {
    // Taken before the connect, so the result handler's elapsed time includes the connection.
    long startTime = SystemClock.elapsedRealtime();

    RingSession session = new RingSession(this);

    ConnectAction connectAction = new ConnectAction(session, 6);
    session.connection = ApiUtils.wrapSerializable(connectAction);
    // The session's connection is set and then read once, before the provider connects.
    session.connection.get();

    CallbackWrapper sessionCallback = new CallbackWrapper(session);

    FluentFuture futureOrNull = FluentFuture.from(scanProvider.connect(sessionCallback));
    ErrorMessageMapper connectErrorHandler = new ErrorMessageMapper(13);

    futureOrNull = FluentFuture.from(
        futureOrNull.catching(BleException.class, connectErrorHandler, DirectExecutor.INSTANCE));

    ContextFunction action = new ContextFunction(this,
        deviceComponent, scanProvider, 12, (byte[]) null);

    futureOrNull = futureOrNull.transformAsync(action, executor);

    ErrorMessageMapper servicesErrorHandler = new ErrorMessageMapper(8);

    // The ConnectionException catch is attached first; the BleException catch after it also sees
    // any failure that the first mapper returns.
    futureOrNull = futureOrNull.catching(ConnectionException.class, servicesErrorHandler, DirectExecutor.INSTANCE);

    ErrorMessageMapper ringServiceUnavailableMapper = new ErrorMessageMapper(9);

    futureOrNull = futureOrNull.catching(BleException.class, ringServiceUnavailableMapper, DirectExecutor.INSTANCE);

    // closeSession is passed on to the result handler; the three-argument overload always passes
    // false.
    RingResultHandler resultHandler = new RingResultHandler(this, startTime, closeSession,
        ringTask, scanProvider, session);

    futureOrNull = futureOrNull.transformAsync(resultHandler, executor);

    return futureOrNull;
  }

  /**
   * Reports the step name, then maps a ConnectionException and after it a BleException from the
   * task; a success passes through unchanged.
   */
  public final FluentFuture reportStep(String str, ListenableFuture cancelableTask) {
    callbacks.report(str);

    FluentFuture futureOrNull = FluentFuture.from(cancelableTask);
    FailureMapper rateLimiter = new FailureMapper(10);

    futureOrNull = futureOrNull.catching(ConnectionException.class, rateLimiter, DirectExecutor.INSTANCE);

    return futureOrNull.catching(BleException.class, new FailureMapper(13), DirectExecutor.INSTANCE);
  }

  /**
   * Like reportStep, except that a successful result first goes through a mapper on the executor
   * before the same kinds of failure are mapped.
   */
  public final FluentFuture reportFailingStep(String str, ListenableFuture cancelableTask) {
    callbacks.report(str);
    FluentFuture futureOrNull = FluentFuture.from(cancelableTask)
        .transformAsync(new ErrorMessageMapper(12), executor);

    FailureMapper rateLimiter = new FailureMapper(1);

    futureOrNull = futureOrNull.catching(ConnectionException.class, rateLimiter, DirectExecutor.INSTANCE);

    return futureOrNull.catching(BleException.class, new FailureMapper(0), DirectExecutor.INSTANCE);
  }

  /**
   * Reads pendingFuture once, so a change to the field after this call does not affect the
   * returned chain.
   */
  public final FluentFuture afterPending(Object obj) {
    FluentFuture future;
    ListenableFuture cancelableTask = pendingFuture;

    if (cancelableTask == null) {
      future = FluentFuture.from(DeviceTypeValues.immediateFuture(obj));
    } else {
      future = FluentFuture.from(cancelableTask).transform(new MultiTaskFunction(this, obj, 5), executor);
    }

    return future;
  }

  /** The result check after a step succeeded: waits for the pending operation, as afterPending. */
  public final FluentFuture processResult(Object obj) {
    return afterPending(obj);
  }

  /**
   * The direct connect of scanForEidWithFilter, with a BLE failure during the connect mapped by a
   * check that is given the address.
   */
  public final FutureWrapper connectByAddress(String str) {
    FutureWrapper futureWrapper = scanForEidWithFilter(str);
    AccessoryFieldCheck ownerFromDifferentAccount = new AccessoryFieldCheck(str, 14);
    ScanStepHandler exceptionConverter = new ScanStepHandler(ownerFromDifferentAccount, 3);
    futureWrapper = futureWrapper.catching(BleException.class, exceptionConverter, DirectExecutor.INSTANCE);

    return futureWrapper;
  }

  /**
   * Calls the client's activateUtp with the key and false, then maps a ConnectionException and
   * after it any BleException.
   */
  public final ListenableFuture activateUtp(ByteString key, TrackingClient trackingClient) {
    callbacks.report("Activating unwanted tracking protection with a valid key");

    FluentFuture futureOrNull = FluentFuture.from(trackingClient.activateUtp(key, false));
    ValidationErrorMapper eikErrorHandler = new ValidationErrorMapper(20);

    futureOrNull = futureOrNull.catching(ConnectionException.class, eikErrorHandler, DirectExecutor.INSTANCE);

    return futureOrNull.catching(BleException.class, new ErrorMessageMapper(1), DirectExecutor.INSTANCE);
  }

  /**
   * The component search is limited to SCAN_CONNECT_TIMEOUT; when it runs past that, the resulting
   * TimeoutException goes to a failure mapper.
   */
  public final ListenableFuture checkComponentsFindable(ProvisionData provisionData, ComponentSet componentSet) {
    FluentFuture futureOrNull = FluentFuture.from(checkComponentsFound(deviceIdFor(provisionData), componentSet));

    futureOrNull = futureOrNull.withTimeout(SCAN_CONNECT_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS, executor);

    return futureOrNull.catching(TimeoutException.class,
        new FailureMapper(8), DirectExecutor.INSTANCE);
  }

  /**
   * A tag with trackable components is checked by checkComponentsFindable over all of its
   * components; a tag without them is scanned for its own device id.
   */
  public final ListenableFuture checkFindableByEik(ProvisionData provisionData) {
    ComponentConfig2 componentConfig = provisionData.trackableComponents;
    boolean hasComponents = ComponentUtils.hasComponents(componentConfig);
    CallbackWrapper appropriateCallback = callbacks;

    if (hasComponents) {
      appropriateCallback.report("Checking all components are findable by EIK");

      return checkComponentsFindable(provisionData, ComponentUtils.allComponents(componentConfig));
    }

    appropriateCallback.report("Checking device is findable by EIK");

    DeviceId deviceId = deviceIdFor(provisionData);
    ListenerRegistry listeners = this.listeners;
    // The scan start time and listener count are taken before the scan starts, so the not-found
    // handler gets the values from when the scan began.
    long scanStartSeconds = nowSeconds();
    int listenerCount = listeners.count();

    FluentFuture futureOrNull = FluentFuture.from(scanForComponents(deviceId.toComponentSet()));

    FoundByEidCheck correctnessChecker = new FoundByEidCheck(this, deviceId, scanStartSeconds);

    futureOrNull = futureOrNull.transformAsync(correctnessChecker, DirectExecutor.INSTANCE);

    ScanTimer errorHandler = new ScanTimer(this, provisionData, scanStartSeconds, listenerCount, 1);

    return futureOrNull.catching(NotFoundException.class, errorHandler, DirectExecutor.INSTANCE);
  }

  /**
   * Reads the provisioning state with the bare account key and checks it on the executor;
   * readBeaconProvisioningState does the same with full provision data.
   */
  public final ListenableFuture readProvisioningState(ByteString accountKey, TrackingClient trackingClient) {
    callbacks.report("Reading beacon provisioning state");
    FluentFuture futureOrNull = FluentFuture.from(trackingClient.readProvisioningState(accountKey));
    AccessoryFieldCheck action = new AccessoryFieldCheck(this, 19);

    return futureOrNull.transformAsync(action, executor);
  }

  public final ListenableFuture readBeaconProvisioningState(ProvisionData provisionData,
      TrackingClient trackingClient) {
    callbacks.report("Reading beacon's provisioning state");

    FluentFuture futureOrNull = FluentFuture.from(trackingClient.readProvisioningState(provisionData.accountKey));
    ValidatorCallback action = new ValidatorCallback(this, provisionData, 13, null);

    return futureOrNull.transformAsync(action, executor);
  }

  /**
   * One attempt of a series of 20, numbered 0 to 19; attempt 20 returns an empty completed future,
   * which ends the series. The array is handed unchanged to each attempt's handlers.
   */
  public final ListenableFuture scanConnectAttempt(ProvisionData provisionData, long[] startTimeAndMaxRetries,
      int currentAttemptCount) {
    if (currentAttemptCount == 20) {
      return CompletedFuture.EMPTY;
    }

    int attemptCountDisplay = currentAttemptCount + 1;
    callbacks.report(String.format(Locale.getDefault(), "Scan/connect %d of %d",
        Integer.valueOf(attemptCountDisplay), Integer.valueOf(20)));

    long elapsedRealTime = SystemClock.elapsedRealtime();

    long delayMillis;

    // The 20th attempt, shown as 20 of 20, has no pause after it.
    if (attemptCountDisplay == 20) {
      delayMillis = 0L;
    } else {
      Random random = this.random;
      Duration nextTimeout = RETRY_DELAY_MIN;
      // nextInt gets 10000 - 6000 = 4000, so the offset is 0 to 3999 and the pause is 6000 to 9999
      // ms.
      int randomOffset = random.nextInt((int) RETRY_DELAY_MAX.minus(nextTimeout).toMillis());
      nextTimeout = RETRY_DELAY_MIN.plusMillis(randomOffset);
      int timeMillis = (int) nextTimeout.toMillis();

      delayMillis = timeMillis;
    }

    FutureWrapper chainingFuture = scanWithDefaults(provisionData);

    // The timer gets the attempt's start time from elapsedRealtime, taken before the scan.
    ScanTimer errorHandler = new ScanTimer(this, startTimeAndMaxRetries, currentAttemptCount, elapsedRealTime, 0);

    chainingFuture = chainingFuture.transform(
        new ScanStepHandler(errorHandler, 3),
        executor);

    FluentFuture futureOrNull = chainingFuture.toFuture();

    // The pause is applied after the scan result, and the timing check with the shared array runs
    // after that.
    RingTimingCheck action = new RingTimingCheck(this, delayMillis, 0);

    futureOrNull = futureOrNull.transformAsync(action, DirectExecutor.INSTANCE);
    RingTimingCheck timingChecker = new RingTimingCheck(this, provisionData,
        startTimeAndMaxRetries, currentAttemptCount, 0);

    return futureOrNull.transformAsync(timingChecker, executor);
  }

  /**
   * Scans for the input's components and checks the connected client against the capability
   * checker, with the same correctness check and catch-all tail as scanAndCheck.
   */
  public final ListenableFuture checkComponentCapabilities(ProvisionData provisionData,
      ComponentCallbackInput componentCallbackInput, CapabilityChecker validCapabilities) {
    FutureWrapper chainingFuture = scanWithComponentSet(provisionData,
        new ComponentCallbackHolder(componentCallbackInput));

    ContextFunction futureTransformer = new ContextFunction(this,
        validCapabilities, provisionData, 7);

    chainingFuture = chainingFuture.transform(
        new ScanStepHandler(futureTransformer, 3),
        executor);

    FluentFuture futureOrNull = chainingFuture.toFuture();

    FailureMapper rateLimitHandler = new FailureMapper(11);

    futureOrNull = futureOrNull.catching(BleException.class, rateLimitHandler, DirectExecutor.INSTANCE);
    RingTestCallback correctnessChecker = new RingTestCallback(this, 5);

    futureOrNull = futureOrNull.transformAsync(correctnessChecker, executor);

    ContextMapper errorMessageOperation = new ContextMapper(this, 20);

    return futureOrNull.catching(Throwable.class, errorMessageOperation, executor);
  }

  /**
   * Picks how the tag is found: by EID when it has one, or by account key when the EIK is empty.
   */
  public final ListenableFuture runProvisioningStep(ProvisionData provisionData, ComponentFilter componentFilter,
      ProvisionStep provisioningStep) {
    // An empty EIK means the tag is not provisioned; such a tag can be found only by account key,
    // so the only filter accepted is COMPONENTLESS.
    if (provisionData.eik.isEmpty()) {
      Preconditions.checkArgument(componentFilter == ComponentFilter.COMPONENTLESS);
      return runWithAccountKey(provisionData, provisioningStep);
    }
    return scanAndRun(provisionData, componentFilter, provisioningStep);
  }

  /**
   * Runs the step once for each component, one after the other, in the set's iteration order. For
   * three components A, B and C the order is A, the in-between step, B, the in-between step, C. A
   * failure skips the rest.
   */
  public final ListenableFuture runOnEachComponent(ProvisionData provisionData, ComponentSet componentSet,
      ProvisionStep provisioningStep) {
    if (!componentSet.isEmpty()) {
      FluentFuture futureOrNull = FluentFuture.from(CompletedFuture.EMPTY);
      boolean first = true;
      Iterator iterator = componentSet.unmodifiableIterator();
      while (iterator.hasNext()) {
        ComponentCallbackInput component = (ComponentCallbackInput) iterator.next();
        // The step between components runs before every component but the first.
        if (!first) {
          futureOrNull = futureOrNull.transformAsync(new RingTestCallback(this, 13), executor);
        }
        first = false;
        futureOrNull = futureOrNull.transformAsync(
            new PairAction(this, provisionData, component, provisioningStep, 3), executor);
      }
      return futureOrNull;
    }
    // An empty set runs the step once, without components.
    return runProvisioningStep(provisionData, ComponentFilter.COMPONENTLESS, provisioningStep);
  }

  /** Runs the step on the device's tracking client, found by its EIK or, unprovisioned, its account key. */
  public final ListenableFuture withTrackingClient(ProvisionData provisionData, ProvisionStep provisioningStep) {
    return runProvisioningStep(provisionData, ComponentFilter.COMPONENTLESS, provisioningStep);
  }

  /**
   * Passes an absent value as the optional, so the account-key scan has no fallback value for the
   * not-found case.
   */
  public final ListenableFuture runWithAccountKey(ProvisionData provisionData, ProvisionStep provisioningStep) {
    return connectWithAccountKey(provisionData.accountKey, AbsentValue.INSTANCE, provisioningStep);
  }

  /**
   * Calls the client's deactivateUtp with both keys; a ConnectionException and, after it, any
   * BleException get separate mappers.
   */
  public final ListenableFuture deactivateUtp(ByteString firstKey, ByteString secondKey,
      TrackingClient trackingClient) {
    callbacks.report("Deactivating unwanted tracking protection with a valid key");

    FluentFuture futureOrNull = FluentFuture.from(trackingClient.deactivateUtp(firstKey, secondKey));
    ValidationErrorMapper connectionErrorHandler = new ValidationErrorMapper(17);
    DirectExecutor inline = DirectExecutor.INSTANCE;

    futureOrNull = futureOrNull.catching(ConnectionException.class, connectionErrorHandler, inline);

    return futureOrNull.catching(BleException.class, new ValidationErrorMapper(18), inline);
  }

  /**
   * When the optional is absent, the state read is skipped and the chain starts from an empty
   * completed future; the skip flag is passed to the final step.
   */
  public final ListenableFuture provisionBeacon(ByteString accountKey, ByteString eik,
      TrackingClient trackingClient, OptionalValue optional) {
    boolean present = optional.isPresent();
    ProvisionDataBuilder builder = ProvisionData.newBuilder();
    boolean skipRead = !present;

    FluentFuture futureOrNull = FluentFuture.from(
        !present ? CompletedFuture.EMPTY : readProvisioningState(accountKey, trackingClient));

    ContextFunction stateCheck = new ContextFunction((Object) this, trackingClient, accountKey, 10);
    futureOrNull = futureOrNull.transformAsync(stateCheck, executor);

    // The same builder instance goes to this step and to the final ProvisionFunction, which run
    // one after the other on the executor.
    RegistrationStep update = new RegistrationStep(this, optional, builder, eik, accountKey, trackingClient);
    futureOrNull = futureOrNull.transformAsync(update, executor);

    return futureOrNull.transformAsync(new ProvisionFunction(this, builder, skipRead, trackingClient, 1), executor);
  }

  /**
   * Connects by account key, runs the provisioning step with both keys, then runs a follow-up step
   * that gets secondOptional.
   */
  public final ListenableFuture provisionWithAccountKey(ByteString accountKey, OptionalValue optional,
      ByteString eik, OptionalValue secondOptional) {
    return connectWithAccountKey(accountKey, optional,
            new ProvisionDeviceStep(this, accountKey, eik, secondOptional, 0))
        .transformAsync(new ValidatorStep(this, secondOptional, 5, null), executor);
  }

  /**
   * The account key is reported in hex before the scan starts.
   */
  public final ListenableFuture scanByAccountKey(ByteString accountKey) {
    String accountKeyHex = ByteStrings.toHexString(accountKey);
    callbacks.report("Scanning by Account Key " + accountKeyHex);

    ScanParamsBuilder builder = ScanParams.newBuilder();
    builder.accountKey = OptionalValue.of(accountKey);
    builder.setTimeoutMillis((int) SCAN_TIMEOUT.toMillis());
    ScanParams params = builder.build();

    return FluentFuture.from(this.bleClient.scan(params)).transform(new ResultMapper(14), DirectExecutor.INSTANCE);
  }

  /**
   * Same as scanForDeviceId, but for a set of components; a BLE failure is not mapped here.
   */
  public final ListenableFuture scanForComponents(ComponentSet componentSet) {
    ScanParamsBuilder scanParams = ScanParams.newBuilder();
    scanParams.setE2eePubKeyIds(componentSet);
    scanParams.setTimeoutMillis((int) SCAN_CONNECT_TIMEOUT.toMillis());

    return FluentFuture.from(this.bleClient.scan(scanParams.build()))
        .transform(new ResultMapper(11), DirectExecutor.INSTANCE);
  }

  /**
   * skipRead true leaves out the state read; the same flag is passed to the final step. A
   * BleException from any stage is mapped at the end.
   */
  public final ListenableFuture checkProvisioningState(ProvisionData provisionData, TrackingClient trackingClient,
      boolean skipRead) {
    FluentFuture futureOrNull = FluentFuture.from(
        skipRead ? CompletedFuture.EMPTY : readBeaconProvisioningState(provisionData, trackingClient));

    ContextFunction stateCheck = new ContextFunction(this, provisionData, trackingClient, 11);
    futureOrNull = futureOrNull.transformAsync(stateCheck, executor);

    futureOrNull = futureOrNull.transformAsync(
        new ProvisionFunction(this, skipRead, provisionData, trackingClient, 2), executor);

    return futureOrNull.catching(BleException.class, new ErrorMessageMapper(7), DirectExecutor.INSTANCE);
  }

  /**
   * The scan action runs under a 10000 ms limit, and its result is checked inline against
   * shouldFail.
   */
  public final ListenableFuture scanWithTimeout(ProvisionData provisionData, DeviceComponent deviceComponent,
      boolean shouldFail) {
    ScanAction scanAction = new ScanAction(this, provisionData, deviceComponent, 1);
    long timeoutMs = RING_WAIT_SHORT.toMillis();

    FluentFuture futureOrNull = FluentFuture.from(
        CollectionUtils.runWithTimeout(scanAction, timeoutMs, TimeUnit.MILLISECONDS, executor));
    ExpectationCheck action = new ExpectationCheck(shouldFail, 3);

    return futureOrNull.transformAsync(action, DirectExecutor.INSTANCE);
  }

  /**
   * Repeats the component scan until every configured component is found or the search deadline
   * passes, with the whole search also limited to SCAN_CONNECT_TIMEOUT.
   */
  @Override
  public final ListenableFuture findAvailableComponents(ProvisionData provisionData) {
    callbacks.report("Looking for available components");

    DeviceId deviceId = deviceIdFor(provisionData);

    ComponentSet configuredComponents = ComponentUtils.allComponents(provisionData.trackableComponents);

    // The search ends 15000 ms after now, while the outer limit below is 20000 ms, so the inner
    // deadline is reached first.
    long deadline = SystemClock.elapsedRealtime() + (int) SEARCH_TIMEOUT.toMillis();
    ListenableFuture componentsFuture = waitForComponents(deviceId, configuredComponents, deadline, false);

    FluentFuture futureOrNull = FluentFuture.from(componentsFuture);

    long timeoutLong = SCAN_CONNECT_TIMEOUT.toMillis();
    TimeUnit timeoutTimeUnit = TimeUnit.MILLISECONDS;

    futureOrNull = futureOrNull.withTimeout(timeoutLong, timeoutTimeUnit, executor);

    return futureOrNull.catching(TimeoutException.class,
        new FailureMapper(17), DirectExecutor.INSTANCE);
  }

  /**
   * Picks the ringer for the connected device; an UnsupportedException raised anywhere in the try,
   * including in either ringer's constructor, becomes a ValidationException.
   */
  public final ScanFutureProvider createRinger(RingingDevice ringingDevice, OptionalValue optional)
      throws ValidationException {
    try {
      ToolkitHolder toolkitHolder = dependencyToolkit;
      AbsentValue absent = AbsentValue.INSTANCE;

      // A present ring key must have a size of 16 or 8; any other size fails the state check
      // before any ringer is made.
      if (optional.isPresent()) {
        int keySize = ((ByteString) optional.get()).size();
        Preconditions.checkState(keySize == 16 || keySize == 8);
      }

      RingingConfig ringingConfig = new RingingConfig(optional, absent);

      // A device listing this service id gets the ringer built from the executor in the nested
      // toolkit's store.
      if (ComponentUtils.containsService(FastPairConstantsA.serviceIds(ringingDevice),
          "a3c87601-0005-1000-8000-001a11000100")) {
        ToolkitHolder ringerFactory = (ToolkitHolder) toolkitHolder.store;
        ((Provider) ringerFactory.context).get();
        ScheduledExecutor ringExecutor = (ScheduledExecutor) ((Provider) ringerFactory.store).get();

        return new FastPairConstantsA(ringExecutor, ringingDevice, ringingConfig);
      }

      // Any other device needs ringing support; without it the UnsupportedException is turned into
      // a ValidationException below.
      if (!FastPairConstantsC.supportsRinging(ringingDevice)) {
        throw new UnsupportedException("The connected device does not support ringing.");
      }

      Dependencies ringerDependencies = (Dependencies) toolkitHolder.context;
      ((Provider) ringerDependencies.channelProvider).get();
      ScheduledExecutor ringExecutor =
          (ScheduledExecutor) ((Provider) ringerDependencies.executorProvider).get();
      DeviceId deviceId = ((RingingDeviceInfo) ringerDependencies.deviceIdProvider).get();
      BleConfig bleConfig = (BleConfig) ((Provider) ringerDependencies.configProvider).get();

      return new FastPairConstantsC(ringExecutor, deviceId, bleConfig,
          ringingDevice, ringingConfig);
    } catch (UnsupportedException unsupportedException) {
      throw new ValidationException("Device does not support ringing", unsupportedException);
    }
  }

  /**
   * The device id of the primary components, so it is equal to the one scanWithDefaults looks for.
   */
  public final DeviceId deviceIdFor(ProvisionData provisionData) {
    return computeDeviceId(provisionData, ComponentUtils.primaryComponents(provisionData.trackableComponents));
  }

  /**
   * Like findAvailableComponents, but with a 10000 ms deadline and nearby set to true; the
   * components found are then checked against the expected set.
   */
  public final FluentFuture scanNearbyComponents(ComponentCallbackInput componentCallbackInput,
      DeviceId deviceId, ComponentSet expectedComponents) {
    callbacks.report("Scanning for nearby components");
    long deadline = SystemClock.elapsedRealtime() + NEARBY_SCAN_TIMEOUT.toMillis();
    return FluentFuture.from(waitForComponents(deviceId, componentCallbackInput.components, deadline, true))
        .transformAsync(new RingTestCallback(expectedComponents, 6), executor);
  }

  /**
   * An empty set succeeds at once, with no scan; otherwise a NotFoundException from the scan or
   * the check is mapped at the end.
   */
  public final ListenableFuture checkComponentsFound(DeviceId deviceId, ComponentSet componentSet) {
    if (componentSet.isEmpty()) {
      return CompletedFuture.EMPTY;
    }
    FluentFuture futureOrNull = FluentFuture.from(scanForDeviceId(deviceId));
    ContextFunction foundCheck = new ContextFunction((Object) this, deviceId, componentSet, 16);
    DirectExecutor inline = DirectExecutor.INSTANCE;
    return futureOrNull.transformAsync(foundCheck, inline)
        .catching(NotFoundException.class, new ErrorMessageMapper(11), inline);
  }

  /**
   * One round of the search; the handler gets the deadline along with the device id and
   * components, so it can keep searching.
   */
  public final ListenableFuture waitForComponents(DeviceId deviceId, ComponentSet componentSet, long deadline,
      boolean nearby) {
    // For example, a deadline of 115000 with now at 112000 leaves 3000 ms, which is used as this
    // round's scan timeout.
    long remainingMillis = deadline - SystemClock.elapsedRealtime();
    if (!componentSet.isEmpty() && remainingMillis >= 0L) {
      FluentFuture futureOrNull = FluentFuture.from(scanForDeviceId(deviceId))
          .withTimeout(remainingMillis, TimeUnit.MILLISECONDS, executor);
      TrackableEidHandler scanHandler = new TrackableEidHandler(this, deviceId, nearby, componentSet, deadline);
      DirectExecutor inline = DirectExecutor.INSTANCE;
      return futureOrNull.transformAsync(scanHandler, inline)
          .catching(TimeoutException.class, new RingTimingCheck(this, remainingMillis, 4), inline)
          .catching(NotFoundException.class, new ErrorMessageMapper(2), inline);
    }
    // An empty set, or a deadline already passed, gives an empty set of found components at once.
    return DeviceTypeValues.immediateFuture(EmptyImmutableSet.INSTANCE);
  }

  // The names other steps call some of the operations above by.

  public final FluentFuture connectAndRun(ProvisionData provisionData, ComponentFilter componentFilter,
      CommandHandler commandHandler) {
    return runCommand(provisionData, componentFilter, commandHandler);
  }

  /**
   * Same as runComponentCommand.
   */
  public final FluentFuture connectComponentAndRun(ProvisionData provisionData,
      DeviceComponent deviceComponent, CommandHandler commandHandler) {
    return runComponentCommand(provisionData, deviceComponent, commandHandler);
  }

  /**
   * Same as ringWithKey, with the caller's key instead of one derived from the EIK.
   */
  public final FluentFuture connectWithKeyAndRun(ProvisionData provisionData,
      DeviceComponent deviceComponent, OptionalValue ringKey, TargetStep targetStep) {
    return ringWithKey(provisionData, deviceComponent, ringKey, targetStep);
  }

  /** createRinger; its ValidationException fails the step that asks for the ringer. */
  @SneakyThrows
  public final ScanFutureProvider providerFor(RingingDevice ringingDevice, OptionalValue ringKey) {
    return createRinger(ringingDevice, ringKey);
  }

  /**
   * Same as the four-argument runRingTask.
   */
  public final FluentFuture verifyRinging(ScanFutureProvider scanProvider, DeviceComponent deviceComponent,
      RingTask ringTask, boolean closeSession) {
    return runRingTask(scanProvider, deviceComponent, ringTask, closeSession);
  }

  public final DeviceId getDeviceId(ProvisionData provisionData) {
    return deviceIdFor(provisionData);
  }

  /**
   * Same as checkComponentsFound; an empty set succeeds without a scan.
   */
  public final ListenableFuture scanForComponents(DeviceId deviceId, ComponentSet componentSet) {
    return checkComponentsFound(deviceId, componentSet);
  }

  /**
   * Same as scanAndRun.
   */
  public final FluentFuture startOperation(ProvisionData provisionData, ComponentFilter componentFilter,
      ProvisionStep provisioningStep) {
    return scanAndRun(provisionData, componentFilter, provisioningStep);
  }

  /**
   * Same as connectWithAccountKey.
   */
  public final FluentFuture checkProvisioned(ByteString accountKey, OptionalValue optional,
      ProvisionStep provisioningStep) {
    return connectWithAccountKey(accountKey, optional, provisioningStep);
  }

  /** Connects to the tag a scan found. */
  public final FutureWrapper connect(ScanResultWrapper found) {
    return connectToSession(new BleSession(found.scanResult));
  }

  /**
   * The same 20-second, auto-connect options as scanForEidWithFilter, but with the device taken
   * from the session and no adapter check.
   */
  public final FutureWrapper connectToSession(BleSession bleSession) {
    ScanOptionsBuilder builder = ScanOptions.newBuilder();
    builder.setTimeoutMillis((int) CONNECT_BY_MAC_TIMEOUT.toMillis());
    builder.enableAutoConnect();

    ScanOptions scanOptions = builder.build();

    FutureWrapper chainingFuture = this.bleClient.connector.connect(bleSession.device(), scanOptions);

    AccessoryFieldCheck successRecorder = new AccessoryFieldCheck(this, 17);

    ScanStepHandler futureTransformer = new ScanStepHandler(successRecorder, 3);
    FutureWrapper chainingFuture1 = chainingFuture.transform(futureTransformer, executor);

    ErrorMessageMapper failer = new ErrorMessageMapper(4);

    ScanStepHandler futureTransformer2 = new ScanStepHandler(failer, 3);

    // The BleException catch is attached after the success check, so a BLE failure from that check
    // is also mapped.
    return chainingFuture1.catching(BleException.class, futureTransformer2, DirectExecutor.INSTANCE);
  }

  /**
   * Provisions through the account-key connect; the log line shows placeholders in place of both
   * keys, and no expected trackable components are passed.
   */
  @Override
  public final ListenableFuture provisionEddystone(ByteString euy1, OptionalValue optional,
                                ByteString euy2) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
            "provisionEddystone", 230, "ValidatorImpl.java")
            .log("provisionEddystone, AK=%s, EIK=%s", "<redacted>", "<redacted>");

    return provisionWithAccountKey(euy1, optional, euy2, AbsentValue.INSTANCE);
  }

  /**
   * Uses the non-owner variant of the provisioning step, which gets its arguments in a different
   * order from provisionWithAccountKey.
   */
  @Override
  public final ListenableFuture provisionEddystoneForNonOwnerAccount(ByteString euy1,
                                OptionalValue provisionDataOptional,
                                OptionalValue optional1,
                                ByteString euy2) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
            "provisionEddystoneForNonOwnerAccount", 269, "ValidatorImpl.java")
            .log("provisionEddystoneForNonOwnerAccount, AK=%s, EIK=%s", "<redacted>", "<redacted>");

    return connectWithAccountKey(euy1, provisionDataOptional, new ProvisionDeviceStep(this, euy1, optional1, euy2, 1));
  }

  /**
   * Scans for the tag by its EID without components and runs the unprovisioning step on it.
   */
  @Override
  public final ListenableFuture unprovisionEddystone(ProvisionData provisionData) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
        "unprovisionEddystone", 284, "ValidatorImpl.java")
        .log("unprovisionEddystone, %s", provisionData);

    return runComponentless(provisionData, new ProvisionOperation(this, provisionData, 4));
  }

  /**
   * The log shows the component set, or "Device" when the set is empty; the rotation tracking
   * itself is done by the toolkit.
   */
  @Override
  public final ListenableFuture validateAdvertisementRotation(ProvisionData provisionData, Set set) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
            "validateAdvertisementRotation", 674,
            "ValidatorImpl.java")
            .log("validateAdvertisementRotation for %s, %s",
                    true != set.isEmpty() ? set : "Device", provisionData);
    return toolkit.trackRotationsForComponents(provisionData, set, 5, false);
  }

  /**
   * Unlike scanAndCheck, this chain has no correctness check or catch-all mapper, so failures
   * other than those scanWithComponentSet maps reach the caller unchanged.
   */
  @Override
  public final ListenableFuture validateAuthRetryNotAllowed(ProvisionData provisionData,
                                ComponentFilter componentFilter) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
            "validateAuthRetryNotAllowed", 832, "ValidatorImpl.java")
            .log("validateAuthRetryNotAllowed, %s", provisionData);

    FutureWrapper chainingFuture = scanForFilter(provisionData, componentFilter);

    ValidatorCallback futureTransformer = new ValidatorCallback(this, provisionData, 15, null);

    chainingFuture = chainingFuture.transform(
        new ScanStepHandler(futureTransformer, 3),
        executor);

    FluentFuture futureOrNull = chainingFuture.toFuture();

    return futureOrNull;
  }

  /**
   * Switches on UTP mode with the key derived from the EIK, checks the result, then reads the
   * non-owner service info with the button state passed in.
   */
  @Override
  public final ListenableFuture validateReadAccessoryNonOwnerServiceInfo(ProvisionData provisionData,
                                ComponentFilter componentFilter, boolean buttonIsPressed) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
        "validateReadAccessoryNonOwnerServiceInfo", 991, "ValidatorImpl.java")
        .log(provisionData, buttonIsPressed);

    String buttonPressedString;

    if (buttonIsPressed) {
      buttonPressedString = "pressed";
    } else {
      buttonPressedString = "unpressed";
    }

    callbacks.report("Activating UTP mode and reading info from the accessory non-owner service;" +
            " button is " + buttonPressedString);

    // The UTP key is derived from the EIK; scanAndRun finds the tag by that same EIK.
    ByteString unwantedTrackingProtectionKey = EddystoneHashing.deriveKey(provisionData.eik);

    FluentFuture provisionOperation = scanAndRun(provisionData, componentFilter,
        new ProvisionOperation(this, unwantedTrackingProtectionKey, 5));

    FluentFuture futureOrNull = FluentFuture.from(provisionOperation);

    AccessoryFieldCheck errorHandler = new AccessoryFieldCheck(this, 18);
    futureOrNull = futureOrNull.transformAsync(errorHandler, executor);

    ProvisionFunction action = new ProvisionFunction(this, provisionData, componentFilter,
        buttonIsPressed, 0);

    return futureOrNull.transformAsync(action, executor);
  }

  /**
   * Goes through runProvisioningStep, so an unprovisioned tag is found by account key and a
   * provisioned one by EID.
   */
  @Override
  public final ListenableFuture validateReadBeaconParametersAuth(ProvisionData provisionData,
                                ComponentFilter componentFilter) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
        "validateReadBeaconParametersAuth", 577, "ValidatorImpl.java")
        .log("validateReadBeaconParametersAuth, %s", provisionData);

    ProvisionStep provisioningStep = new ProvisioningStepHandler(this, 0);

    return runProvisioningStep(provisionData, componentFilter, provisioningStep);
  }

  /**
   * The same path as validateReadBeaconParametersAuth, with handler variant 1.
   */
  @Override
  public final ListenableFuture validateReadBeaconProvisioningStateAuth(ProvisionData provisionData,
                                ComponentFilter componentFilter) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
        "validateReadBeaconProvisioningStateAuth", 590,
        "ValidatorImpl.java")
        .log("validateReadBeaconProvisioningStateAuth, %s", provisionData);

    ProvisionStep provisioningStep = new ProvisioningStepHandler(this, 1);

    return runProvisioningStep(provisionData, componentFilter,
        provisioningStep);
  }

  /**
   * These ring checks differ only in the RingingOperation variant; all of them use the ring key
   * derived from the EIK.
   */
  @Override
  public final ListenableFuture validateReadRingingState(ProvisionData provisionData,
                                DeviceComponent deviceComponent) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
            "validateReadRingingState", 472, "ValidatorImpl.java")
            .log("validateReadRingingState, %s", provisionData);

    return ringWithDerivedKey(provisionData, deviceComponent, new RingingOperation( this, deviceComponent, 3));

  }

  @Override
  public final ListenableFuture validateRingAndStop(ProvisionData provisionData,
                                DeviceComponent deviceComponent) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
            "validateRingAndStop", 447, "ValidatorImpl.java")
            .log("validateRingAndStop, %s - %s",
                    ComponentUtils.describe(deviceComponent), provisionData);


    return ringWithDerivedKey(provisionData, deviceComponent, new RingingOperation(this, deviceComponent, 4));
  }

  @Override
  public final ListenableFuture validateRingAndStopFromDevice(ProvisionData provisionData,
                                DeviceComponent deviceComponent) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
            "validateRingAndStopFromDevice", 459,
            "ValidatorImpl.java")
            .log("validateRingAndStopFromDevice, %s - %s",
                    ComponentUtils.describe(deviceComponent), provisionData);
    return ringWithDerivedKey(provisionData, deviceComponent, new RingingOperation(this, deviceComponent, 0));
  }

  /**
   * UTP mode is switched on with the derived key through the component scan, and the ringing is
   * then checked in two more steps.
   */
  @Override
  public final ListenableFuture validateRingAndStopWithAccessoryNonOwnerService(ProvisionData provisionData,
                                DeviceComponent deviceComponent) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
        "validateRingAndStopWithAccessoryNonOwnerService",
        1060, "ValidatorImpl.java")
        .log("validateRingAndStopWithAccessoryNonOwnerService, %s", provisionData);

    callbacks.report("Activating UTP mode and ringing using the accessory non-owner service");

    ByteString eik = EddystoneHashing.deriveKey(provisionData.eik);
    FluentFuture provisioningStep = scanComponentAndCheck(provisionData, deviceComponent,
        new ProvisionOperation(this, eik, 2));

    FluentFuture futureOrNull = FluentFuture.from(provisioningStep);

    RingTestCallback correctnessChecker = new RingTestCallback(this, 8);
    futureOrNull = futureOrNull.transformAsync(correctnessChecker, executor);

    ContextFunction errorTransformer = new ContextFunction(
        (Object) this, provisionData, deviceComponent, 5);

    return futureOrNull.transformAsync(errorTransformer, executor);

  }

  @Override
  public final ListenableFuture validateRingTillTimedOut(ProvisionData provisionData,
                                DeviceComponent deviceComponent) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
            "validateRingTillTimedOut", 435, "ValidatorImpl.java")
            .log("validateRingTillTimedOut, %s - %s",
                    ComponentUtils.describe(deviceComponent), provisionData);

    return ringWithDerivedKey(provisionData, deviceComponent, new RingingOperation( this, deviceComponent, 1));
  }

  /**
   * The counterpart of the check above: the step turns UTP mode off first, and the later steps
   * check the ringing attempt.
   */
  @Override
  public final ListenableFuture validateRingWithAccessoryNonOwnerServiceNotInUtpMode(ProvisionData provisionData,
                                DeviceComponent deviceComponent) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
        "validateRingWithAccessoryNonOwnerServiceNotInUtpMode",
        1110, "ValidatorImpl.java")
        .log("validateRingWithAccessoryNonOwnerServiceNotInUtpMode, %s",
            provisionData);

    callbacks.report("Deactivating UTP mode and trying to ring using the accessory non-owner"
        + " service");

    ByteString eik = EddystoneHashing.deriveKey(provisionData.eik);
    EikCheckOperation provisioningStep = new EikCheckOperation(this, eik, provisionData, 2);
    FluentFuture operation = scanComponentAndCheck(provisionData, deviceComponent, provisioningStep);

    FluentFuture futureOrNull = FluentFuture.from(operation);

    RingTestCallback errorHandling = new RingTestCallback(this, 14);
    futureOrNull = futureOrNull.transformAsync(errorHandling, executor);

    ContextFunction errorTransformer = new ContextFunction((Object) this, provisionData,
        deviceComponent, 9);
    futureOrNull = futureOrNull.transformAsync(errorTransformer, executor);

    return futureOrNull;
  }

  /**
   * Rings with the fixed KEY_88 instead of the derived key; an unprovisioned tag fails the
   * argument check before any scan.
   */
  @Override
  public final ListenableFuture validateRingingAuth(ProvisionData provisionData,
                                DeviceComponent deviceComponent) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
        "validateRingingAuth", 730, "ValidatorImpl.java")
        .log("validateRingingAuth, %s", provisionData);
    Preconditions.checkArgument(!provisionData.eik.isEmpty(), "Expected provisioned a device");
    OptionalValue key88Optional = OptionalValue.of(KEY_88);
    RingingOperation provisioningStep = new RingingOperation(this, deviceComponent, 2);
    FluentFuture resultPlus = ringWithKey(provisionData,
        deviceComponent, key88Optional, provisioningStep);
    return FluentFuture.from(resultPlus);
  }

  /**
   * The empty-EIK check comes before deriveKey, so an unprovisioned tag is rejected before any key
   * is derived.
   */
  @Override
  public final ListenableFuture validateRingingAuthUnwantedTrackingProtectionMode(ProvisionData provisionData,
                                DeviceComponent deviceComponent) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
        "validateRingingAuthUnwantedTrackingProtectionMode", 750,
        "ValidatorImpl.java")
        .log("validateRingingAuthUnwantedTrackingProtectionMode, %s",
            provisionData);

    ByteString eikBytes = provisionData.eik;
    boolean isUnprovisioned = eikBytes.isEmpty();

    Preconditions.checkArgument(!isUnprovisioned, "Expected a provisioned device");
    ByteString eik = EddystoneHashing.deriveKey(eikBytes);

    ProvisionOperation provisioningStep = new ProvisionOperation(this, eik, 8);
    FluentFuture operation = scanComponentAndCheck(provisionData, deviceComponent, provisioningStep);

    FluentFuture futureOrNull = FluentFuture.from(operation);

    AccessoryFieldCheck errorHandling = new AccessoryFieldCheck(this, 20);
    futureOrNull = futureOrNull.transformAsync(errorHandling, executor);

    ContextFunction handler = new ContextFunction((Object) this, provisionData, deviceComponent, 15);

    return futureOrNull.transformAsync(handler, executor);
  }

  /**
   * Switches on UTP mode on each component in turn, then checks failures, tries the derived key
   * and checks correctness, in that order.
   */
  @Override
  public final ListenableFuture validateUnwantedTrackingProtectionMode(ProvisionData provisionData,
                                ComponentSet componentSet) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
        "validateUnwantedTrackingProtectionMode", 539, "ValidatorImpl.java")
        .log("validateUnwantedTrackingProtectionMode, %s", provisionData);

    ByteString eik = EddystoneHashing.deriveKey(provisionData.eik);
    ProvisionOperation provisioningStep = new ProvisionOperation(this, eik, 6);
    // An empty component set runs the step once, without components, as runOnEachComponent does.
    FluentFuture futureOrNull =
        FluentFuture.from(runOnEachComponent(provisionData, componentSet, provisioningStep));

    ContextFunction eikFailureHandling = new ContextFunction((Object) this, provisionData, componentSet, 13);
    futureOrNull = futureOrNull.transformAsync(eikFailureHandling, executor);

    PairAction tryEik = new PairAction(this, provisionData, componentSet, eik, 6);
    futureOrNull = futureOrNull.transformAsync(tryEik, executor);

    ContextFunction correctnessCheck = new ContextFunction((Object) this, provisionData, componentSet, 14);

    return futureOrNull.transformAsync(correctnessCheck, executor);
  }

  /**
   * Rotates the EIK with the given strategy, finding the tag by the current EIK in provisionData,
   * then checks the state for that strategy and filter.
   */
  @Override
  public final ListenableFuture validateEikRotation(ProvisionData provisionData,
                                ComponentFilter componentFilter, int rotationStrategy, ByteString eik) {
    LOGGER.atError().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
        "validateEikRotation", 327, "ValidatorImpl.java")
        .log("validateEikRotation, %s, %s, %s, %s", provisionData, "<redacted>", componentFilter, ComponentUtils.rotationName(rotationStrategy));

    // Strategy 3 needs a filter with exactly one component.
    if (rotationStrategy == 3) {
      Preconditions.checkArgument(componentFilter.components().size() == 1);
    }

    // A tag without trackable components accepts only strategy 1.
    if (!ComponentUtils.hasComponents(provisionData.trackableComponents)) {
      Preconditions.checkArgument(rotationStrategy == 1);
    }

    ProvisionStep provisioningStep = new RotateEikOperation(this, provisionData, eik,
        rotationStrategy, componentFilter);
    FluentFuture futureOrNull = scanAndRun(provisionData, componentFilter, provisioningStep);

    StateCheckMapper book = new StateCheckMapper(this, rotationStrategy, componentFilter, 1);

    return futureOrNull.transformAsync(book, executor);
  }

  /**
   * Converts the filter to a component set; computeDeviceId turns an empty set into the primary
   * components.
   */
  public final FutureWrapper scanForFilter(ProvisionData provisionData, ComponentFilter componentFilter) {
    ComponentSet componentSet = componentFilter.toComponentSet();
    return scanWithComponentSet(provisionData, componentSet);
  }

  /**
   * The account-key counterpart of scanAndCheck: scan by key and connect, map not-found and BLE
   * failures, check the client, run the step, then the correctness check and the catch-all.
   */
  public final FluentFuture connectWithAccountKey(final ByteString euy, OptionalValue optional,
                                final ProvisionStep provisioningStep) {
    FutureWrapper chainingFuture = FutureWrapper.from(scanByAccountKey(euy));

    ScanStepHandler futureTransformer1 = new ScanStepHandler(this, 0);
    chainingFuture = chainingFuture.transform(futureTransformer1, executor);

    ScanFailureMapper errorHandler = new ScanFailureMapper(this,
            optional, 1);
    // Only this not-found handler gets the optional value; a NotFoundException is caught before
    // the broader BleException catch below is attached.
    chainingFuture = chainingFuture.catching(NotFoundException.class,
        errorHandler, executor);

    ScanErrorHandler tbpValidator = new ScanErrorHandler();

    chainingFuture = chainingFuture.catching(BleException.class, tbpValidator, executor);

    AccessoryFieldCheck futureTransformer = new AccessoryFieldCheck(this, 13);

    chainingFuture = chainingFuture.transform(
        new ScanStepHandler(futureTransformer, 3),
        executor);

    ValidationErrorMapper unsupportedMapper = new ValidationErrorMapper(19);

    // An UnsupportedException from the client check is mapped inline; the step below runs only on
    // success.
    chainingFuture = chainingFuture.catching(UnsupportedException.class,
        new ScanStepHandler(unsupportedMapper, 3),
        DirectExecutor.INSTANCE);

    RingTestCallback futureTransformer2 = new RingTestCallback(provisioningStep, 4);

    chainingFuture = chainingFuture.transform(
        new ScanStepHandler(futureTransformer2, 3),
        executor);

    FluentFuture futureOrNull = chainingFuture.toFuture();

    RingTestCallback correctnessChecker = new RingTestCallback(this, 5);

    futureOrNull = futureOrNull.transformAsync(correctnessChecker, executor);

    ContextMapper errorMessageOperation = new ContextMapper(this, 20);

    return futureOrNull.catching(Throwable.class, errorMessageOperation, executor);
  }

  /**
   * Same as scanAndRun with the componentless filter.
   */
  public final FluentFuture runComponentless(ProvisionData provisionData, ProvisionStep provisioningStep) {
    return scanAndRun(provisionData, ComponentFilter.COMPONENTLESS, provisioningStep);
  }

  /**
   * Same as runComponentCommand, but the tag is found through a component filter instead of a
   * single component.
   */
  public final FluentFuture runCommand(ProvisionData provisionData, ComponentFilter componentFilter,
                         CommandHandler commandHandler) {
    FutureWrapper chainingFuture = scanForFilter(provisionData, componentFilter);

    return commandAndCheck(chainingFuture, commandHandler);
  }

  public final FluentFuture scanAndRun(ProvisionData provisionData,
                              ComponentFilter componentFilter, ProvisionStep provisioningStep) {
    ComponentSet componentSet = componentFilter.toComponentSet();
    return scanAndCheck(provisionData, componentSet, provisioningStep);
  }

  public final FluentFuture runComponentCommand(ProvisionData provisionData, DeviceComponent deviceComponent,
                              CommandHandler commandHandler) {
    FutureWrapper chainingFuture = scanForComponent(provisionData, deviceComponent);
    return commandAndCheck(chainingFuture, commandHandler);
  }

  /**
   * Finds the component and runs the target step with the optional key on it; BLE failures are
   * mapped inline before the success and failure mappers.
   */
  public final FluentFuture ringWithKey(ProvisionData provisionData,
                              DeviceComponent deviceComponent, OptionalValue optional,
                              TargetStep targetStep) {
    FutureWrapper chainingFuture = scanForComponent(provisionData, deviceComponent);

    ContextFunction ringAction = new ContextFunction((Object) this, targetStep, optional, 2);

    chainingFuture = chainingFuture.transform(new ScanStepHandler(ringAction, 3), executor);

    FluentFuture futureOrNull = chainingFuture.toFuture();

    futureOrNull = futureOrNull.catching(BleException.class, new ResponseParser(20), DirectExecutor.INSTANCE);

    futureOrNull = futureOrNull.transformAsync(new ContextMapper(this, 19), executor);

    // The same catch-all tail as commandAndCheck, so a failure of the success mapper is also
    // handled here.
    return futureOrNull.catching(Throwable.class, new ContextMapper(this, 20), executor);
  }

  /** After provisioning with a component config: the components are findable by the new EIK. */
  public final ListenableFuture verifyComponent(ProvisionData provisionData) {
    return checkFindableByEik(provisionData);
  }

  /** Tracking mode is activated by ringing the connected components (capability check). */
  public final ListenableFuture activateTracking(ProvisionData provisionData,
      ComponentCallbackInput componentCallbackInput, TimedCallback ringingStart) {
    return checkComponentCapabilities(provisionData, componentCallbackInput, ringingStart);
  }

  /** Provisioning that also checks the tag's trackable components against the expected ones. */
  public final ListenableFuture provisionEddystone(ByteString accountKey, OptionalValue address,
      ByteString eik, OptionalValue trackableComponents) {
    return provisionWithAccountKey(accountKey, address, eik, trackableComponents);
  }

  /** The role switch check of one component: scanWithTimeout. */
  public final ListenableFuture validateComponent(ProvisionData provisionData, DeviceComponent deviceComponent,
      boolean expectSwitch) {
    return scanWithTimeout(provisionData, deviceComponent, expectSwitch);
  }

  /**
   * Each component gets a ring connection that uses the derived key and returns the provider's
   * first future; the LinkedHashMap keeps the components in scan order. A failure on one component
   * skips the rest and fails the whole result, and a tag without components gives an empty map.
   */
  @Override
  public final ListenableFuture readComponentsState(ProvisionData provisionData) {
    // The components are read one after the other, each over its own connection.
    Map states = new LinkedHashMap();
    FluentFuture futureOrNull = FluentFuture.from(CompletedFuture.EMPTY);
    Iterator iterator = ComponentUtils.allComponents(provisionData.trackableComponents).iterator();
    while (iterator.hasNext()) {
      DeviceComponent component = (DeviceComponent) iterator.next();
      futureOrNull = futureOrNull
          .transformAsync(ignored -> ringWithDerivedKey(provisionData, component, ScanFutureProvider::getFirstFuture),
              executor)
          .transform((Callback2) state -> states.put(component, state), DirectExecutor.INSTANCE);
    }
    // The result is the same map that the steps above filled in, not a copy.
    return futureOrNull.transform((Callback2) ignored -> states, DirectExecutor.INSTANCE);
  }

  /**
   * The tracking client given to the lambda is the one connectWithAccountKey connected to, so
   * every read here goes through that connection.
   */
  @Override
  public final ListenableFuture checkKeys(ByteString accountKey, OptionalValue address, ByteString eik) {
    // Connects by the account key, reads the beacon parameters and checks the provisioning state
    // against the EIK; the result is the provision data of the tag under these keys.
    return connectWithAccountKey(accountKey, address, trackingClient ->
        FluentFuture.from(trackingClient.readBeaconParameters(accountKey)).transformAsync(read -> {
          EddystoneParamsImpl params = (EddystoneParamsImpl) read;
          ProvisionDataBuilder builder = ProvisionData.newBuilder();
          builder.accountKey = accountKey;
          builder.setEik(eik);
          // The offset is local time minus the tag's clock: with now at 1000 s and a tag clock of
          // 400 s, the offset is 600 s.
          builder.setClockOffsetSeconds(nowSeconds() - params.clock);
          builder.setDeviceEncryptionScheme(params.ellipticCurve);
          builder.setTrackableComponents(params.trackableComponents);
          builder.setRingableComponents(params.ringableComponents);
          ProvisionData config = builder.build();
          return FluentFuture.from(readBeaconProvisioningState(config, trackingClient))
              .transform(new ActionFunction(config, 0), DirectExecutor.INSTANCE);
        }, executor));
  }

}
