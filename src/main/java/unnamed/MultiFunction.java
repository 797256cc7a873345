/*
 * Provides one Callback2 whose apply behaviour is fixed by the opType given at construction, with
 * each code treating the parameter as a different type. The cases unwrap values, parse strings,
 * log failures, build default protobuf-style messages, or decode a byte layout into
 * EddystoneParamsImpl. An argument of the wrong type for the chosen code fails with
 * ClassCastException.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.List;

/** A general function class that can be switched at runtime to do one of many things. */
public final class MultiFunction implements Callback2 {
    private final int opType;

    public MultiFunction(int opType) {
        this.opType = opType;
    }

    @Override
    public final Object apply(Object param) {
        switch (this.opType) {
            case 0:
                // The result is empty when the process has no importanceReasonComponent.
                return OptionalValue.ofNullable(((ActivityManager.RunningAppProcessInfo) param).importanceReasonComponent);
            case 1:
                return ((ValueHolder) param).value;
            case 2:
                // The cast chooses the DeviceEvent overload of constructBeaconEvent; case 3 picks
                // the ScanEvent one.
                return constructBeaconEvent((DeviceEvent) param);
            case 3:
                return constructBeaconEvent((ScanEvent) param);
            case 4:
                return ImmutableList.n((List) param);
            case 5:
                {
                    RuntimeException error = (RuntimeException) param;
                    LogProvider.logger.atSevere().withCause(error)
                            .withLogSite("com/google/android/libraries/performance/primes/metrics/memory/MemoryMetricServiceImpl", "record", 414, "MemoryMetricServiceImpl.java")
                            .log("Metric extension provider failed.");
                    // Logs the failure at severe level and returns null instead of rethrowing.
                    return null;
                }
            case 6:
                // Text that isn't a decimal integer throws NumberFormatException to the caller.
                return Integer.parseInt((String) param);
            case 7:
                Log.e("CheckboxChecker", "fetching usage reporting opt-in failed", (Throwable) param);
                // After logging the error, returns true as the result.
                return true;
            case 8:
                return DeviceTypeValues.parse((String) param);
            case 9:
                // Returns the int that Log.w gives back.
                return Log.w("AccountRemovedRecv", "Failed to remove account snapshot: ", (IOException) param);
            case 10:
                {
                    Context context = (Context) param;
                    FlagKey key = FlagStore.defaultKey;
                    // The context and key are read but not used; the result is always the empty
                    // string.
                    return "";
                }
            case 11:
                {
                    AppException failure = (AppException) param;
                    // Any other status code is rethrown unchanged; only 29514 turns into a
                    // fallback snapshot.
                    if (failure.statusCode != 29514) throw failure;

                    MessageBuilder snapshotBuilder = MemoryMetricSnapshot.defaultInstance.newBuilder();
                    MessageBuilder sampleBuilder = MemorySample.defaultInstance.newBuilder();
                    long timestamp = System.currentTimeMillis();
                    // Each direct write to a builder instance is preceded by copyOnWrite whenever
                    // that instance reports it isn't mutable.
                    if (!sampleBuilder.instance.isMutable()) sampleBuilder.copyOnWrite();
                    MemorySample sample = (MemorySample) sampleBuilder.instance;
                    // Sets bit 8 of the sample's bit field together with the timestamp it
                    // accompanies.
                    sample.bitField |= 8;
                    sample.timestampMillis = timestamp;
                    if (!snapshotBuilder.instance.isMutable()) snapshotBuilder.copyOnWrite();
                    MemoryMetricSnapshot snapshot = (MemoryMetricSnapshot) snapshotBuilder.instance;
                    MemorySample builtSample = (MemorySample) sampleBuilder.build();
                    // Throws NullPointerException if build returned null, before the sample is
                    // attached.
                    builtSample.getClass();
                    snapshot.sample = builtSample;
                    // Bit 1 of the snapshot's bit field goes with the attached sample.
                    snapshot.bitField |= 1;
                    return (MemoryMetricSnapshot) snapshotBuilder.build();
                }
            case 12:
                return ((ByteString) param).C();
            case 13:
                {
                    // Cases 13 to 15 and 17 to 19 read a logger and return null without using the
                    // parameter.
                    ConnectionLogger logger = FastPairConstantsA.logger;
                    return null;
                }
            case 14:
                {
                    EddystoneParams params = (EddystoneParams) param;
                    ConnectionLogger logger = FastPairConstantsB.logger;
                    return null;
                }
            case 15:
                {
                    EddystoneParams params = (EddystoneParams) param;
                    ConnectionLogger logger = FastPairConstantsB.logger;
                    return null;
                }
            case 16:
                {
                    EddystoneParams params = (EddystoneParams) param;
                    ConnectionLogger logger = FastPairConstantsB.logger;
                    EddystoneParamsBuilder builder = new EddystoneParamsBuilder();
                    builder.setRingingVolumeSupported(false);
                    ByteString data = params.rawData;
                    // Byte 0 of the raw data becomes calibratedPower and sets bit 1 of setBits.
                    builder.calibratedPower = data.a(0);
                    builder.setBits |= 1;
                    // clockSeconds comes from the getInt of the view taken at index 1, and sets
                    // bit 2.
                    builder.clockSeconds = data.A(1).j().getInt();
                    builder.setBits |= 2;
                    byte schemeType = data.a(5);
                    int scheme = 2;
                    // Byte 5 maps 0 to scheme 2 and 1 to scheme 3; any other value logs a warning
                    // and keeps 2.
                    if (schemeType == 1) scheme = 3;
                    else if (schemeType != 0) {
                        FastPairConstantsB.logger.atWarning().withTag(LogTagHolder.tag, 284).withLogSite("com/google/android/libraries/spot/ble/FastPairEddystoneConfigurationClientImpl", "getDeviceEncryptionScheme", 181, "FastPairEddystoneConfigurationClientImpl.java").log("Illegal value for elliptic curve beacon parameter, using default.");
                    }
                    builder.deviceEncryptionScheme = scheme;
                    byte capabilities = data.a(6);
                    int caps = 3;
                    // Byte 6 maps 0 to 2, 2 to 4 and 3 to 5; 1, 4 and every other value keep the
                    // default of 3.
                    if (capabilities == 0) caps = 2;
                    else {
                        switch (capabilities) {
                            case 2:
                                caps = 4;
                                break;
                            case 3:
                                caps = 5;
                                break;
                            case 4:
                                break;
                        }
                    }
                    builder.ringingCapableComponents = caps;
                    // Any positive byte 7 marks ringing volume as supported.
                    builder.setRingingVolumeSupported(data.a(7) > 0);
                    byte components = data.a(8);
                    ComponentConfig2 config = ComponentConfig2.ONE_TRACKABLE_COMPONENT;
                    // Byte 8 of 2 or 3 picks two or three trackable components; any other value
                    // means one.
                    if (components == 2) config = ComponentConfig2.TWO_TRACKABLE_COMPONENTS;
                    else if (components == 3) config = ComponentConfig2.THREE_TRACKABLE_COMPONENTS;
                    if (config == null) throw new NullPointerException("Null trackableComponents");
                    builder.trackableComponents = config;
                    // A setBits of 7 means bits 1, 2 and 4 are all set; bit 4 is the one reported
                    // as ringingVolumeSupported below, and it comes from the
                    // setRingingVolumeSupported calls.
                    if (builder.setBits == 7
                            && builder.ringingCapableComponents != 0
                            && builder.trackableComponents != null
                            && builder.deviceEncryptionScheme != 0) {
                        return new EddystoneParamsImpl(builder.calibratedPower, builder.clockSeconds, builder.ringingCapableComponents, builder.trackableComponents, builder.deviceEncryptionScheme, builder.ringingVolumeSupported);
                    }
                    StringBuilder sb = new StringBuilder();
                    if ((builder.setBits & 1) == 0) sb.append(" calibratedPower");
                    if ((builder.setBits & 2) == 0) sb.append(" clockSeconds");
                    if (builder.ringingCapableComponents == 0) sb.append(" ringingCapableComponents");
                    if (builder.trackableComponents == null) sb.append(" trackableComponents");
                    if (builder.deviceEncryptionScheme == 0) sb.append(" deviceEncryptionScheme");
                    if ((builder.setBits & 4) == 0) sb.append(" ringingVolumeSupported");
                    // Lists each missing name after a space; for example, setBits 3 with the other
                    // fields set gives "Missing required properties: ringingVolumeSupported".
                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                }
            case 17:
                {
                    EddystoneParams params = (EddystoneParams) param;
                    ConnectionLogger logger = FastPairConstantsB.logger;
                    return null;
                }
            case 18:
                {
                    EddystoneParams params = (EddystoneParams) param;
                    ConnectionLogger logger = FastPairConstantsB.logger;
                    return null;
                }
            case 19:
                {
                    EddystoneParams params = (EddystoneParams) param;
                    ConnectionLogger logger = FastPairConstantsB.logger;
                    return null;
                }
            default:
                {
                    // Every opType above 19 or below 0 ends here, casting the parameter to
                    // ByteString and returning null.
                    ByteString bytes = (ByteString) param;
                    ConnectionLogger logger = DefaultLogHolder.logger;
                    return null;
                }
        }
    }

    /**
     * Wraps the device event in a BeaconEvent with event case 3, then attaches EventMetadata built
     * from applyDefaults and sets bit 1 of the beacon's bit field.
     */
    private final BeaconEvent constructBeaconEvent(DeviceEvent deviceEvent) {
        MessageBuilder beaconBuilder = BeaconEvent.defaultInstance.newBuilder();
        if (!beaconBuilder.instance.isMutable()) beaconBuilder.copyOnWrite();
        BeaconEvent beaconEvent = (BeaconEvent) beaconBuilder.instance;
        // Throws NullPointerException for a null event before anything is stored.
        deviceEvent.getClass();
        beaconEvent.event = deviceEvent;
        beaconEvent.eventCase = 3;

        MessageBuilder metaBuilder = EventMetadata.defaultInstance.newBuilder();
        if (!metaBuilder.instance.isMutable()) metaBuilder.copyOnWrite();
        EventMetadata.applyDefaults((EventMetadata) metaBuilder.instance);
        EventMetadata metadata = (EventMetadata) metaBuilder.build();
        // Mutability is checked again and the instance re-read before the second write, instead of
        // reusing the earlier reference.
        if (!beaconBuilder.instance.isMutable()) beaconBuilder.copyOnWrite();
        BeaconEvent beaconEventResult = (BeaconEvent) beaconBuilder.instance;
        metadata.getClass();
        beaconEventResult.metadata = metadata;
        beaconEventResult.bitField |= 1;

        return (BeaconEvent) beaconBuilder.build();
    }

    /**
     * Same steps as the DeviceEvent overload, except the scan event is stored with event case 1.
     */
    private final BeaconEvent constructBeaconEvent(ScanEvent scanEvent) {
        MessageBuilder beaconBuilder = BeaconEvent.defaultInstance.newBuilder();
        if (!beaconBuilder.instance.isMutable()) beaconBuilder.copyOnWrite();
        BeaconEvent beaconEvent = (BeaconEvent) beaconBuilder.instance;
        scanEvent.getClass();
        beaconEvent.event = scanEvent;
        beaconEvent.eventCase = 1;

        MessageBuilder metaBuilder = EventMetadata.defaultInstance.newBuilder();
        if (!metaBuilder.instance.isMutable()) metaBuilder.copyOnWrite();
        EventMetadata.applyDefaults((EventMetadata) metaBuilder.instance);
        EventMetadata metadata = (EventMetadata) metaBuilder.build();
        if (!beaconBuilder.instance.isMutable()) beaconBuilder.copyOnWrite();
        BeaconEvent beaconEventResult = (BeaconEvent) beaconBuilder.instance;
        metadata.getClass();
        beaconEventResult.metadata = metadata;
        beaconEventResult.bitField |= 1;

        return (BeaconEvent) beaconBuilder.build();
    }
}
