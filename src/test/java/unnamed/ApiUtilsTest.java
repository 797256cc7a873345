/*
 * Checks how ApiUtils turns the console's JSON into maps keyed by numeric device id:
 * parseDeviceModels gives DeviceModel values and parseTestInfo gives DeviceState values. Both
 * return raw maps, so the tests cast each value. An entry or metric whose enum text the code does
 * not know is dropped, and the rest are kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the console's JSON becomes the models and last results the console lists. */
@RunWith(RobolectricTestRunner.class)
public final class ApiUtilsTest {

    @Test
    public void aModelWithAnUnknownFeatureIsDroppedAndTheOthersAreKept() throws Exception {
        JSONObject json = new JSONObject("{\"devices\": ["
                + "{\"id\": \"1193046\", \"projectNumber\": \"1001\", \"displayName\": \"Test Buds\","
                + " \"deviceType\": \"TRUE_WIRELESS_HEADPHONES\", \"features\": [\"ACTIVE_NOISE_CANCELLING\"]},"
                + "{\"id\": \"4660\", \"projectNumber\": \"1001\", \"features\": [\"TELEPORTATION\"]}]}");

        // The string id "1193046" becomes a Long key, so lookups need the long literal 1193046L;
        // an Integer key would not equal it and get would return null.
        Map models = ApiUtils.parseDeviceModels(json);

        // The second device names a feature FeatureType lacks, so the whole model is left out of
        // the map, not just that feature.
        assertEquals(1, models.size());
        DeviceModel buds = (DeviceModel) models.get(1193046L);
        assertEquals("Test Buds", buds.displayName);
        assertEquals(1001L, buds.projectNumber);
        // features holds raw values; wrapping them in a ConvertedList with FEATURE_CONVERTER lets
        // contains compare them against the enum constant.
        assertTrue(new ConvertedList(buds.features, DeviceModel.FEATURE_CONVERTER)
                .contains(FeatureType.ACTIVE_NOISE_CANCELLING));
        // The absent key uses the smallest int as "no TX power".
        assertEquals(Integer.MIN_VALUE, buds.bleTxPowerLevel);
    }

    @Test
    public void aResultTimestampWithAnOffsetIsReadAsUtc() throws Exception {
        JSONObject json = new JSONObject("{\"testInfo\": {\"deviceId\": \"1193046\","
                + " \"androidBuildInfo\": {\"buildManufacturer\": \"Google\", \"buildDevice\": \"husky\", \"buildId\": \"A\"},"
                + " \"versionCode\": \"42\", \"testCompletionTimestamp\": \"2026-03-01T12:30:00+02:30\","
                + " \"metrics\": [{\"name\": \"Initial pairing\", \"result\": \"FAILURE\", \"testMessage\": \"timeout\"}]}}");

        // The deviceId string inside testInfo is read as a long key, the same way as the model
        // ids.
        DeviceState state = (DeviceState) ApiUtils.parseTestInfo(json).get(1193046L);

        assertEquals("husky", state.androidBuildInfo.buildDevice);
        // 12:30 at +02:30 is 10:00 UTC.
        assertEquals(1772359200L, state.testCompletionTimestamp.seconds);
        // The metric's result is stored as a number, so forNumber is needed to compare it with the
        // enum.
        PairingResultProto result = (PairingResultProto) state.pairingResults.get(0);
        assertEquals("Initial pairing", result.name);
        assertEquals(TestResult.FAILURE, TestResult.forNumber(result.result));
    }

    @Test
    public void aMetricWithAnUnknownResultIsLeftOutAndTheOthersAreKept() throws Exception {
        JSONObject json = new JSONObject("{\"testInfo\": {\"deviceId\": \"1193046\","
                + " \"androidBuildInfo\": {\"buildManufacturer\": \"Google\", \"buildDevice\": \"husky\", \"buildId\": \"A\"},"
                + " \"versionCode\": \"42\", \"testCompletionTimestamp\": \"2026-03-01T12:30:00Z\","
                + " \"metrics\": [{\"name\": \"Ringing\", \"result\": \"SKIPPED_LATER\", \"testMessage\": \"\"},"
                + " {\"name\": \"Initial pairing\", \"result\": \"SUCCESS\", \"testMessage\": \"\"}]}}");

        DeviceState state = (DeviceState) ApiUtils.parseTestInfo(json).get(1193046L);

        // SKIPPED_LATER is no TestResult name, so only the SUCCESS metric remains, and it moves to
        // index 0.
        assertEquals(1, state.pairingResults.size());
        assertEquals("Initial pairing", ((PairingResultProto) state.pairingResults.get(0)).name);
    }
}
