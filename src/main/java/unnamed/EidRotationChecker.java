/*
 * Handles one scan result for RotationDetector: it updates the last seen EID and MAC, records the
 * time of each EID change, and applies timing and tracking-mode rules to each sighting. Rotations
 * must fall within windows built on 1024-second steps. The advertised and decrypted
 * unwanted-tracking flags must match the expected mode, and the MAC must rotate with the EID
 * except in that mode. Any breach becomes a failed future. Until minRotations times are held it
 * schedules another scan after six seconds; after that it checks the spread of the intervals.
 */
package unnamed;

import android.bluetooth.le.ScanRecord;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class EidRotationChecker implements Function2
{
    public final RotationDetector detector;

    public EidRotationChecker(final RotationDetector detector) {
        this.detector = detector;
    }

    @Override
    public final ListenableFuture apply(final Object o) throws ValidationException {
        final ScanResultWrapper scanResultEvent = (ScanResultWrapper)o;
        final android.bluetooth.le.ScanResult scan;
        final ScanRecord record;
        final long nowSeconds;
        // Failures while reading the clock or the scan record become a failed future instead of
        // throwing out of apply.
        try {
            nowSeconds = RotationDetector.nowSeconds();
            scan = scanResultEvent.scanResult;
            record = scan.getScanRecord();
        }
        catch (Throwable t) {
            return DeviceTypeValues.failedFuture(t);
        }
        final RotationDetector detector = this.detector;
        try {
            // A missing record or missing service data is only logged; control still reaches the
            // rotation count check and a rescan.
            if (record == null) {
                detector.logger.reportSuccess("BUG: getScanRecord is null");
            }
            else {
                final byte[] serviceData = record.getServiceData(ServiceUuids.eddystoneUuid);
                if (serviceData == null) {
                    detector.logger.reportSuccess("BUG: no Eddystone service data");
                }
                else {
                    final ByteString frame = ByteString.copyFrom(serviceData);
                    final ByteString extractServiceData = FastPairUtil.extractServiceData(frame);
                    final String mac = scan.getDevice().getAddress();
                    final OptionalValue lastMac = detector.lastMac;
                    boolean macRotated;
                    // A rotation counts only against an earlier sighting, so the first sighting
                    // never reports a MAC or EID change.
                    if (lastMac.isPresent() && !((String)lastMac.get()).equals(mac)) {
                        macRotated = true;
                    }
                    else {
                        macRotated = false;
                    }
                    final OptionalValue lastEid = detector.lastEid;
                    boolean eidRotated;
                    if (lastEid.isPresent() && !((ByteString)lastEid.get()).equals(extractServiceData)) {
                        eidRotated = true;
                    }
                    else {
                        eidRotated = false;
                    }
                    // The first sighting stores the EID and MAC but adds no rotation time.
                    if (!detector.lastEid.isPresent()) {
                        detector.lastEid = OptionalValue.of(extractServiceData);
                        detector.lastMac = OptionalValue.of(scan.getDevice().getAddress());
                        detector.log(String.format(Locale.getDefault(), "Found by EID=%s MAC=%s bond_state=%d", new Object[] { ByteStrings.toHexString(extractServiceData), detector.lastMac.get(), scan.getDevice().getBondState() }));
                    }
                    else if (eidRotated) {
                        detector.lastEid = OptionalValue.of(extractServiceData);
                        detector.lastMac = OptionalValue.of(mac);
                        final ArrayList<Long> rotationTimes = detector.rotationTimes;
                        long sinceFirst;
                        if (rotationTimes.isEmpty()) {
                            sinceFirst = 0L;
                        }
                        else {
                            sinceFirst = nowSeconds - (long)rotationTimes.get(0);
                        }
                        long sinceLast;
                        if (rotationTimes.isEmpty()) {
                            sinceLast = 0L;
                        }
                        else {
                            sinceLast = nowSeconds - (long)FlagRegistry.getLast(rotationTimes);
                        }
                        detector.log(String.format(Locale.getDefault(), "Rotation #%d detected: EID=%s, MAC=%s, seconds=%d/%d", new Object[] { rotationTimes.size() + 1, ByteStrings.toHexString(extractServiceData), detector.lastMac.get(), sinceFirst, sinceLast }));
                        // The first rotation only has to be later than startTime. A later one must
                        // come no earlier than first + (count - 1) × 1024 - 60; for example, times
                        // [1000, 2030] give 1964, so a rotation at 1950 fails.
                        long earliestAllowed;
                        if (rotationTimes.isEmpty()) {
                            earliestAllowed = detector.startTime;
                        }
                        else {
                            earliestAllowed = (long)rotationTimes.get(0) + (rotationTimes.size() - 1) * 1024L + -60L;
                        }
                        if (nowSeconds < earliestAllowed) {
                            throw detector.createException("EID rotates too frequently, " + (rotationTimes.size() + 1) + " within " + (nowSeconds - (long)rotationTimes.get(0)));
                        }
                        // The rotation time is recorded only after the timing check passes.
                        rotationTimes.add(nowSeconds);
                    }
                    else {
                        final ArrayList<Long> list = detector.rotationTimes;
                        // Without a rotation, the check fails once now passes the next expected
                        // time plus the tolerance. For example, first 1000 with one recorded time
                        // gives 1000 + 2 × 1024 + 60 = 3108; with none recorded the limit is
                        // startTime + 2108.
                        long expected;
                        long tolerance;
                        if (!list.isEmpty()) {
                            expected = (long)list.get(0) + (list.size() + 1) * 1024L;
                            tolerance = 60L;
                        }
                        else {
                            expected = detector.startTime;
                            tolerance = 2108L;
                        }
                        if (nowSeconds > expected + tolerance) {
                            Object reference;
                            if (list.isEmpty()) {
                                reference = detector.startTime;
                            }
                            else {
                                reference = FlagRegistry.lastElement(list);
                            }
                            throw detector.createException("EID did not rotate for " + (nowSeconds - (Long)reference) + " seconds");
                        }
                    }
                    final long eidTime = detector.scanSession.timeForEid(extractServiceData);
                    // Frame type 0x4 in the high nibble with the low bit set marks unwanted tracking protection mode
                    boolean trackingFlag;
                    if (frame != null) {
                        trackingFlag = false;
                        if ((frame.byteAt(0) & ~0xf) == 64) {
                            if ((frame.byteAt(0) & 1) == 1) {
                                trackingFlag = true;
                            }
                            else {
                                trackingFlag = false;
                            }
                        }
                    }
                    else {
                        trackingFlag = false;
                    }
                    final boolean unwantedTracking = detector.unwantedTracking;
                    // The expected mode must match the flag in the plain frame before the
                    // decrypted flags are checked.
                    if (trackingFlag != unwantedTracking) {
                        if (unwantedTracking) {
                            throw detector.createException("Device/component is expected to be in unwanted tracking protection mode, but scan data indicates it is not");
                        }
                        throw detector.createException("Device/component is expected not to be in unwanted tracking protection mode, but scan data indicates it is");
                    }
                    // For example, EID time 5000 and now 1000 give delta 4000, which is over 3072
                    // and fails; delta -3000 passes.
                    final long delta = eidTime - nowSeconds;
                    if (Math.abs(delta) > 3072L) {
                        throw detector.createException("Found by EID, but time offset is out of range: " + delta);
                    }
                    final AdvertisedBeaconStateDecryptor hashedFlagsChecker = detector.hashedFlagsChecker;
                    final byte[] frameBytes = frame.toByteArray();
                    final ComponentFilter device = detector.device;
                    final Long timestamp = detector.scanSession.timeForEid(extractServiceData);
                    final ProvisionData config = detector.config;
                    // The hashed flags decrypted with the config's EIK, clock offset and
                    // encryption scheme must agree with the expected mode too. The message names
                    // the value that was found.
                    if (hashedFlagsChecker.decrypt(frameBytes, device, extractServiceData, timestamp, config.eik, config.clockOffsetSeconds, config.deviceEncryptionScheme).unwantedTrackingModeEnabled != unwantedTracking) {
                        String s;
                        if (true != unwantedTracking) {
                            s = "enabled";
                        }
                        else {
                            s = "disabled";
                        }
                        throw detector.createException("Wrong value of 'Unwanted Tracking Protection mode' in Hashed Flags: ".concat(s));
                    }
                    // In normal mode the MAC and EID must rotate together; in protection mode the
                    // EID rotates alone and the MAC must stay.
                    if (macRotated) {
                        if (unwantedTracking) {
                            throw detector.createException("MAC address rotated when in unwanted tracking protection mode");
                        }
                        if (!eidRotated) {
                            throw detector.createException("MAC address rotated, but EID did not");
                        }
                        detector.log("EID and MAC address rotated");
                    }
                    else if (eidRotated) {
                        if (!unwantedTracking) {
                            throw detector.createException("EID rotated, but MAC address did not");
                        }
                        detector.log("EID rotated");
                    }
                }
            }
        }
        catch (Throwable t) {
            return DeviceTypeValues.failedFuture(t);
        }
        final ArrayList rotationTimes = detector.rotationTimes;
        // With too few rotations, ScanRetryTask mode 7 runs on the executor after 6000 ms, and its
        // future is returned so the chain continues.
        if (rotationTimes.size() < detector.minRotations) {
            return CollectionUtils.scheduleAsync(new ScanRetryTask(detector, 7), 6000L, TimeUnit.MILLISECONDS, detector.executor);
        }
        final ArrayList<Long> intervals = new ArrayList<>();
        for (int i = 1; i < rotationTimes.size(); ++i) {
            intervals.add((Long)rotationTimes.get(i) - (Long)rotationTimes.get(i - 1));
        }
        // get(0) needs at least two rotation times, so this point is reached only when
        // minRotations is at least 2.
        long min = intervals.get(0);
        long max = intervals.get(0);
        final int size = intervals.size();
        double sum = 0.0;
        double sumOfSquares = 0.0;
        for (int i = 0; i < size; ++i) {
            final long interval = intervals.get(i);
            if (interval < min) {
                min = interval;
            }
            else if (interval > max) {
                max = interval;
            }
            sum += (double)interval;
            sumOfSquares += (double)(interval * interval);
        }
        final int count = intervals.size();
        final double n = count;
        // Population standard deviation from the sums; for example, intervals 1000, 1040 and 1060
        // give about 24.94, which only warns because there are fewer than four intervals.
        final double sqrt = Math.sqrt((sumOfSquares - sum * sum / n) / n);
        detector.log(String.format(Locale.getDefault(), "Rotation intervals min/avg/max: %d/%.2f/%d", new Object[] { min, sum / n, max }));
        detector.log(String.format(Locale.getDefault(), "Standard deviation: %.2f", new Object[] { sqrt }));
        // Four or more intervals with a deviation under 3 seconds fail; any deviation under 35
        // only logs a warning at level 5.
        if (sqrt < 3.0 && count >= 4) {
            throw detector.createException("Observed standard deviation is too low, are advertising intervals randomized?");
        }
        if (sqrt < 35.0) {
            detector.logger.reportResult(5, detector.withDevicePrefix("Warning! Standard deviation is low. Is timing of advertisement rotation properly randomized?"));
        }
        // Success completes with a null value.
        return CompletedFuture.NULL;
    }
}
