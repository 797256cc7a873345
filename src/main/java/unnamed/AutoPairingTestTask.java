/*
 * Estimates how often an auto-pairing notification would appear at a set distance by running
 * repeated BLE scan rounds for the model id. execute reads the round duration, round count,
 * TxPower and trigger distance from the bundle and asks the user to place the device at a mark
 * chosen by distanceMode and device type. In each round it groups the scan results by address and
 * checks the address count. For each address it estimates the closest distance from the strongest
 * RSSI and compares it with the trigger distance. The share of successful rounds must fall inside
 * range, or the task fails with failureMessageId.
 */
package unnamed;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import java.time.Duration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AutoPairingTestTask extends BaseTask {
    private final String tag;
    /**
     * Inclusive pass band for the final show rate, as a fraction from 0 to 1. Its lower bound also
     * decides whether a round needs every address or just one address to trigger.
     */
    private final FloatRange range;
    /**
     * Selects the placement mark: 1, 2 and 3 map to the near, middle and far marks. 0 and any
     * other value do not reach a distance.
     */
    private final int distanceMode;
    /**
     * String resource logged just before the task aborts because the show rate falls outside
     * range.
     */
    private final int failureMessageId;

    public AutoPairingTestTask(String tag, FloatRange range, int distanceMode, int failureMessageId) {
        this.tag = tag;
        this.range = range;
        this.distanceMode = distanceMode;
        this.failureMessageId = failureMessageId;
    }

    @Override
    protected final String getTaskName() {
        return this.tag;
    }

    @Override
    public final void execute(Context context, Bundle bundle) {
        try {
            double d;
            bundle.getClass();
            super.execute(context, bundle);
            // Both values default to -1 when absent. With a count of -1 the round loop never runs,
            // and with a duration of -1 every pause is reported as too short.
            int i = bundle.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_DURATION", -1);
            int i2 = bundle.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_COUNT", -1);
            // Integer.MIN_VALUE marks a TxPower that the console did not supply. In that case the
            // value is taken from the advertisement further down.
            int i3 = bundle.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_BLE_TX_POWER_LEVEL", Integer.MIN_VALUE);
            // The trigger distance is in metres and defaults to 0.6 when the console did not send
            // one.
            float f = bundle.getFloat("com.google.location.nearby.apps.fastpair.validator.EXTRA_TRIGGER_DISTANCE", 0.6f);
            int i4 = this.deviceTypeNumber;
            DecimalFormat decimalFormat = FastPairUtils.decimalFormat;
            int i5 = this.distanceMode;
            // Shifting the mode down by one lets the nested tests pick a branch: i6 of 0, 1 and 2
            // gives the near, middle and far mark.
            int i6 = i5 - 1;
            // Device type 21 uses marks at half the usual distances, about 0.15, 0.6 and 1.0 m
            // against 0.3, 1.2 and 2.0 m.
            if (i4 == 21) {
                if (i5 == 0) {
                    throw null;
                }
                if (i6 != 0) {
                    if (i6 != 1) {
                        if (i6 != 2) {
                            throw new RuntimeException(null, null);
                        }
                        d = 1.0d;
                    } else {
                        d = 0.6000000238418579d;
                    }
                } else {
                    d = 0.15000000596046448d;
                }
            } else if (i5 == 0) {
                throw null;
            } else if (i6 != 0) {
                if (i6 != 1) {
                    if (i6 != 2) {
                        throw new RuntimeException(null, null);
                    }
                    d = 2.0d;
                } else {
                    d = 1.2000000476837158d;
                }
            } else {
                d = 0.30000001192092896d;
            }
            String format = FastPairUtils.decimalFormat.format(d);
            FastPairUtils.updateValidatorName(context, this.handler, "Please ensure the device is placed at the " + format + " m mark from the phone and enter pairing mode.");
            if (!FastPairUtils.initServiceConnection(context)) {
                abortWithFailure(context.getString(R.string.init_service_failure));
            }
            // Both branches log the same value f. The key check only records whether it came from
            // the console or from the 0.6 m default.
            if (bundle.containsKey("com.google.location.nearby.apps.fastpair.validator.EXTRA_TRIGGER_DISTANCE")) {
                logInfo("Trigger Distance of " + this.modelId + " is " + f + "m from Nearby Console.\n");
            } else {
                logInfo("Trigger Distance of " + this.modelId + " is " + f + "m that is default value.\n");
            }
            FastPairScanner fastPairScanner = new FastPairScanner(context, FastPairUtils.buildScanSettings(), true);
            // i7 counts the rounds judged to show a notification. It is the numerator of the final
            // show rate.
            int i7 = 0;
            try {
                for (int i8 = 0; i8 < i2; i8++) {
                    // The round start time is kept so that the pause after the round fills the
                    // rest of the configured duration.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    logInfo((i8 + 1) + "/" + i2 + " testing.");
                    postWarning(context.getString(R.string.scanning_for_device_model));
                    String str = this.modelId;
                    str.getClass();
                    ScanFilter2 scanFilter = new ScanFilter2(str, 2);
                    Duration scanDuration = BleConstants.oneMinuteTimeout;
                    ImmutableList scanResults = fastPairScanner.collectScanResults(scanFilter, scanDuration);
                    if (!scanResults.isEmpty()) {
                        // Left early when the TxPower is invalid, without counting this round.
                        analysis:
                        {
                            scanResults.getClass();
                            // A LinkedHashMap groups the scan results per Bluetooth address and
                            // keeps the order in which addresses were first seen. Each address is
                            // later analysed once, with all of its results.
                            LinkedHashMap linkedHashMap = new LinkedHashMap();
                            Iterator it = scanResults.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                String address = ((ScanResult) next).getDevice().getAddress();
                                List list = (List) linkedHashMap.get(address);
                                if (list == null) {
                                    list = new ArrayList();
                                    linkedHashMap.put(address, list);
                                }
                                list.add(next);
                            }
                            postWarning("Found " + linkedHashMap.size() + " address(es) advertising model " + str + ": " + CollectionUtils.joinToString(linkedHashMap.keySet(), null, null, new SwitchTransform(7), 30));
                            // One advertising address is expected, or two when device type 21
                            // reports a binaural hearing aid type. The hearing aid type defaults
                            // to BINAURAL when absent.
                            int i9 = 1;
                            if (this.deviceTypeNumber == 21) {
                                String hearingAidType = bundle.getString("com.google.location.nearby.apps.fastpair.validator.EXTRA_HEARING_AID_TYPE", "BINAURAL");
                                hearingAidType.getClass();
                                AudioChannel fromName = AudioChannel.fromName(hearingAidType);
                                if (fromName == AudioChannel.BINAURAL) {
                                    i9 = 2;
                                }
                            }
                            // A count mismatch fails the test before any address is analysed.
                            if (linkedHashMap.size() != i9) {
                                abortWithFailure("Expected " + i9 + " address(es), but found " + linkedHashMap.size() + ". Please ensure the test environment is clean.");
                            }
                            // Only the lower bound of range is read here. It picks the success
                            // rule applied after the loop over addresses.
                            double parseFloat = Float.valueOf(this.range.lower).floatValue();
                            Iterator it2 = linkedHashMap.entrySet().iterator();
                            // z2 starts true and becomes false as soon as any address estimates at
                            // or beyond the trigger distance. z3 starts false and becomes true
                            // once any address estimates inside it.
                            boolean z2 = true;
                            boolean z3 = false;
                            while (it2.hasNext()) {
                                Map.Entry entry = (Map.Entry) it2.next();
                                String str2 = (String) entry.getKey();
                                List list2 = (List) entry.getValue();
                                String formatDeviceAddress = BluetoothAddressUtils.formatDeviceAddress(str2);
                                postWarning(CommonUtils.wrap(formatDeviceAddress, "--- Analyzing address: ", " ---"));
                                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list2));
                                Iterator it3 = list2.iterator();
                                while (it3.hasNext()) {
                                    arrayList.add(new BleSession((ScanResult) it3.next()));
                                }
                                // The tracker is seeded with the first session and is then fed
                                // every session in the list, so its figures cover all results for
                                // this address.
                                RssiTracker rssiTracker = new RssiTracker((BleSession) CollectionUtils.first(arrayList));
                                Iterator it4 = arrayList.iterator();
                                while (it4.hasNext()) {
                                    rssiTracker.addScan((BleSession) it4.next());
                                }
                                int txPowerLevel;
                                // A console TxPower is used unless it is missing or 127.
                                // Otherwise, from API 26, the level comes from the first result's
                                // scan record. Below API 26, or without a record, it becomes 127.
                                if (i3 == Integer.MIN_VALUE || i3 == 127) {
                                    if (Build.VERSION.SDK_INT < 26) {
                                        txPowerLevel = 127;
                                    } else {
                                        list2.getClass();
                                        ScanResult scanResult = list2.isEmpty() ? null : (ScanResult) list2.get(0);
                                        ScanRecord scanRecord = scanResult != null ? scanResult.getScanRecord() : null;
                                        if (scanRecord != null) {
                                            ScanRecord scanRecord2 = ((ScanResult) CollectionUtils.first(list2)).getScanRecord();
                                            if (scanRecord2 == null) {
                                                throw new IllegalStateException("Required value was null.");
                                            }
                                            logInfo("TxPower " + scanRecord2.getTxPowerLevel() + " from advertisement.");
                                            txPowerLevel = scanRecord2.getTxPowerLevel();
                                        } else {
                                            txPowerLevel = 127;
                                        }
                                    }
                                } else {
                                    logInfo(CommonUtils.wrapNumber(i3, "TxPower ", " from Nearby Console."));
                                    txPowerLevel = i3;
                                }
                                // The calibrated RSSI is set before any distance is computed
                                // below. The check right after rejects a level that is still
                                // Integer.MIN_VALUE or 127.
                                rssiTracker.calibratedRssi = txPowerLevel;
                                if (txPowerLevel == Integer.MIN_VALUE || txPowerLevel == 127) {
                                    abortWithFailure("Required TxPower was invalid.");
                                    break analysis;
                                }
                                long seconds = scanDuration.toSeconds();
                                long scanCount = rssiTracker.getScanCount();
                                int i10 = rssiTracker.maxRssi();
                                int i11 = rssiTracker.minRssi();
                                int i12 = rssiTracker.averageRssi();
                                String format2 = String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(rssiTracker.distance())}, 1));
                                format2.getClass();
                                logInfo(AddressUtils.trimIndent("\n          Address: " + formatDeviceAddress + "\n          Within " + seconds + " secs, received " + scanCount + " scan results.\n          Maximum RSSI : " + i10 + "\n          Minimal RSSI : " + i11 + "\n          Average RSSI : " + i12 + "\n          Average Estimated Distance : " + format2 + "m\n        "));
                                // The strongest RSSI gives the smallest distance estimate. That
                                // minimal estimate is the one compared with the trigger distance.
                                double distanceFromRssi = rssiTracker.distanceFromRssi(rssiTracker.maxRssi());
                                String format3 = String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(distanceFromRssi)}, 1));
                                format3.getClass();
                                logInfo("Minimal Estimated Distance for " + formatDeviceAddress + " is " + format3 + "m.");
                                // The comparison is strict, so an estimate exactly equal to the
                                // trigger distance counts as no notification for this address.
                                if (distanceFromRssi < f) {
                                    String format4 = String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(distanceFromRssi)}, 1));
                                    format4.getClass();
                                    logInfo(AddressUtils.trimIndent("\n            Minimal Estimated Distance " + format4 + "m for " + formatDeviceAddress + " is smaller than Trigger Distance " + f + "m.\n            It means a pairing notification will appear.\n          "));
                                    z3 = true;
                                } else {
                                    String format5 = String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(distanceFromRssi)}, 1));
                                    format5.getClass();
                                    logInfo(AddressUtils.trimIndent("\n            Minimal Estimated Distance " + format5 + "m for " + formatDeviceAddress + " isn't smaller than Trigger Distance " + f + "m.\n            It means a pairing notification won't show up.\n          "));
                                    z2 = false;
                                }
                                postWarning(CommonUtils.wrap(formatDeviceAddress, "--- Finished analysis for ", " ---"));
                            }
                            // Above a 50% lower bound every address must trigger, otherwise any one is enough.
                            if (parseFloat > 0.5d ? z2 : z3) {
                                i7++;
                            }
                        }
                    } else {
                        logFailure("Fail to scan model id of " + str + " within " + scanDuration.toSeconds() + " secs.");
                    }
                    // No pause follows the last round. Other rounds wait out the rest of the round
                    // duration.
                    if (i8 < i2 - 1) {
                        // Example: a 90 s duration with a round that took 62,000 ms leaves 28,000
                        // ms, so the log says "Suspend 28 secs" and the thread sleeps that long. A
                        // round that took longer than the duration logs a failure and does not
                        // sleep.
                        long j = ((long) i) * 1000L;
                        long elapsedRealtime2 = j - (SystemClock.elapsedRealtime() - elapsedRealtime);
                        if (elapsedRealtime2 > 0) {
                            logInfo("Suspend " + ((int) (elapsedRealtime2 / 1000)) + " secs.\n");
                            Thread.sleep(elapsedRealtime2);
                        } else {
                            logFailure("Duration for each round(secs) is too short, please enlarge it.\n");
                        }
                    }
                }
            } catch (Throwable th) {
                // The scanner is closed on every exit from the loop. A throwable is passed along
                // so that closeFinally can handle it before it is rethrown.
                CloseUtils.closeFinally(fastPairScanner, th);
                throw th;
            }
            CloseUtils.closeFinally(fastPairScanner, null);
            logInfo(context.getString(R.string.auto_pairing_result) + "\n\n");
            // Example: 7 successful rounds out of 10 give 0.7, logged as "70.0%". A count of 0
            // gives NaN, which fails both range comparisons.
            float f2 = ((float) i7) / ((float) i2);
            String format6 = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(f2 * 100.0f)}, 1));
            format6.getClass();
            String ax = CommonUtils.wrap(format6, "Estimated Notification Show Rate is ", "%");
            FloatRange floatRange = this.range;
            Float valueOf = Float.valueOf(f2);
            // Both bounds are inclusive, so a rate equal to lower or upper passes.
            if (valueOf.floatValue() >= floatRange.lower && valueOf.floatValue() <= floatRange.upper) {
                logInfo(ax);
                return;
            }
            logFailure(context.getString(this.failureMessageId));
            abortWithFailure(ax);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable, checked ones included, leave unchanged. Callers
        // write "throw sneakyThrow(...)" so the compiler sees the method end.
        throw (T) thrown;
    }
}
