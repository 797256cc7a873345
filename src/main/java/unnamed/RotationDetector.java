/*
 * Holds the state of one EID rotation check and starts it. call fixes the start time, builds a
 * scan session covering each EID expected in a window around now, and starts a BLE scan for those
 * EIDs. Each result goes to EidRotationChecker, which reads and updates the public fields here,
 * including the last EID, the last MAC and the rotation times, and may scan again. call must run
 * before startScan, because startScan uses the scan request that call sets.
 */
package unnamed;

import java.time.Instant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class RotationDetector implements ResultCallback
{
    private static final int ROTATION_TIMEOUT;
    public long startTime;
    public DeviceId scanSession;
    private ScanParams scanRequest;
    /**
     * Epoch seconds of each detected EID rotation, in order.
     */
    public final ArrayList rotationTimes;
    public OptionalValue lastEid;
    public OptionalValue lastMac;
    public final ProvisionData config;
    public final ComponentFilter device;
    /**
     * The number of rotation times to collect before the interval statistics are checked.
     */
    public final int minRotations;
    public final boolean unwantedTracking;
    public final AdvertisedBeaconStateDecryptor hashedFlagsChecker;
    private final BleClient scanClient;
    public final ScheduledExecutor executor;
    public final CallbackWrapper logger;
    
    static {
        // four hours, in seconds
        ROTATION_TIMEOUT = (int)TimeUnit.HOURS.toSeconds(4L);
    }
    
    public RotationDetector(final ProvisionData config, final ComponentFilter device, final int minRotations, final boolean unwantedTracking, final AdvertisedBeaconStateDecryptor hashedFlagsChecker, final BleClient scanClient, final ScheduledExecutor executor, final CallbackWrapper logger) {
        this.rotationTimes = new ArrayList();
        this.lastEid = AbsentValue.INSTANCE;
        this.lastMac = AbsentValue.INSTANCE;
        this.config = config;
        this.device = device;
        this.minRotations = minRotations;
        this.unwantedTracking = unwantedTracking;
        this.hashedFlagsChecker = hashedFlagsChecker;
        this.scanClient = scanClient;
        this.executor = executor;
        this.logger = logger;
    }
    
    public static final long nowSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(Instant.now().toEpochMilli());
    }
    
    @Override
    public final ListenableFuture call() {
        this.startTime = nowSeconds();
        final ResultMapper resultMapper = new ResultMapper(9);
        // Components come from the filter's provider mapped by ResultMapper kind 9, or an empty
        // set when there is none.
        final ComponentSet set = (ComponentSet)this.device.deviceProvider.transform(resultMapper).or(EmptyImmutableSet.INSTANCE);
        final long nowSeconds = nowSeconds();
        final long timeout = RotationDetector.ROTATION_TIMEOUT;
        final long rotations = this.minRotations;
        // Window length in seconds: minRotations × 1024 / 1000 with integer division, plus twice
        // the timeout; for example, 4 rotations give 4 + 28800 = 28804. The session starts one
        // timeout before now.
        final int windowSeconds = (int)(rotations * 1024L / 1000L) + (int)(timeout + timeout);
        final ProvisionData config = this.config;
        this.scanSession = ComponentFactory.create(config.deviceEncryptionScheme, config.eik, set, nowSeconds - timeout, windowSeconds, config.clockOffsetSeconds);
        final ScanParamsBuilder builder = ScanParams.newBuilder();
        builder.setE2eePubKeyIds(this.scanSession.getAllEids());
        // Each scan pass lasts at most 60 seconds.
        builder.setTimeoutMillis(60000);
        this.scanRequest = builder.build();
        return this.startScan();
    }
    
    final ValidationException createException(final String s) {
        return new ValidationException(this.withDevicePrefix(s));
    }
    
    public final ListenableFuture startScan() {
        // A BleException from the scan is handled by ContextMapper kind 18 on the completing
        // thread, and the result then goes to EidRotationChecker on the detector's executor.
        return FluentFuture.from(this.scanClient.scan(this.scanRequest)).catchingAsync(BleException.class, new ContextMapper(this, 18), DirectExecutor.INSTANCE).transformAsync(new EidRotationChecker(this), this.executor);
    }
    
    public final String withDevicePrefix(final String s) {
        final ComponentFilter device = this.device;
        final boolean singleComponent = device.isSingleComponent();
        String s2 = s;
        // Single-component filters get no prefix.
        if (!singleComponent) {
            s2 = device.toString() + ": " + s;
        }
        return s2;
    }
    
    final void log(final String s) {
        this.logger.reportSuccess(this.withDevicePrefix(s));
    }
}
