/*
 * Builds the submit screen from the ResultLogger session: onCreate turns the latest pairing
 * results into a two-column table. The send button posts toJson of the state as it is at that
 * moment to the console's test-info endpoint for the model, and the status line shows posting,
 * success or the error. The sandbox flag from the intent stops the request before anything is
 * sent.
 */
package com.google.location.nearby.apps.fastpair.validator;

import android.os.Bundle;
import android.widget.TextView;

import com.google.location.nearby.apps.fastpair.validator.ui.view.TestInfoTableView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiError;
import unnamed.ApiManager;
import unnamed.BaseActivity;
import unnamed.ConsoleEndpoint;
import unnamed.DeviceState;
import unnamed.PairingResultProto;
import unnamed.ResultLogger;
import unnamed.TableEntry;
import unnamed.TestResult;

/**
 * Shown after the tests were submitted: the device card, the results table, and the state of
 * sending the validation result to the console, which goes out when the user confirms (not sent in
 * sandbox mode).
 */
public class SubmitActivity extends BaseActivity {
    private static final String EXTRA_PREFIX = "com.google.location.nearby.apps.fastpair.validator.";
    /**
     * Names for firmwareInfo.inputMethod by number: 2 gives MANUAL_ENTRY; anything outside 0 to 2
     * is written as UNRECOGNIZED.
     */
    private static final String[] INPUT_METHODS = {"INPUT_METHOD_UNSPECIFIED", "AUTO_DETECTED", "MANUAL_ENTRY"};

    private TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit);
        setTitle(R.string.submit_title);
        statusView = (TextView) findViewById(R.id.submit_status);
        // The table shows the results as they were when the screen was created.
        DeviceState state = ResultLogger.getInstance().state.latest();

        String test = getString(R.string.submit_column_test);
        String result = getString(R.string.submit_column_result);
        List rows = new ArrayList();
        for (Object element : state.pairingResults) {
            PairingResultProto pairingResult = (PairingResultProto) element;
            // LinkedHashMap keeps the Test column ahead of Result, the same order as the header
            // list.
            Map row = new LinkedHashMap();
            row.put(test, pairingResult.name);
            row.put(result, verdict(pairingResult.result).name());
            rows.add(new TableEntry(row));
        }
        // With no results the table view is left as the layout has it.
        if (!rows.isEmpty()) {
            ((TestInfoTableView) findViewById(R.id.test_info)).setTableData(Arrays.asList(test, result), rows);
        }

        findViewById(R.id.submit_send).setOnClickListener(view -> send());
    }

    /** Sends the validation result as recorded now, with the firmware version typed on the card. */
    private void send() {
        if (getIntent().getBooleanExtra(EXTRA_PREFIX + "EXTRA_IS_SANDBOX_MODE", false)) {
            statusView.setText(R.string.submit_sandbox);
            return;
        }
        statusView.setText(R.string.submit_posting);
        // The model id extra is hexadecimal text: "1A2B" becomes 6699.
        long modelId = Long.parseLong(getIntent().getStringExtra(EXTRA_PREFIX + "EXTRA_MODEL_ID"), 16);
        // The body is built when the request is made, from the session as it is now, so results
        // recorded after the screen opened are included.
        ApiManager.getInstance().addRequest(ConsoleEndpoint.POST_TEST_INFO.buildUrl(modelId), 1,
                new ApiCallback() {
                    @Override
                    public void onApiError(ApiError error) {
                        statusView.setText(error.describe(SubmitActivity.this));
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        statusView.setText(R.string.submit_posted);
                    }
                }, toJson(ResultLogger.getInstance().state.latest()), 1);
    }

    /**
     * Result numbers without a TestResult constant read as UNRECOGNIZED instead of null.
     */
    private static TestResult verdict(int number) {
        TestResult result = TestResult.forNumber(number);
        return result == null ? TestResult.UNRECOGNIZED : result;
    }

    /** The validation result in the console's JSON form, as the console's test info lists it. */
    static JSONObject toJson(DeviceState state) {
        try {
            JSONObject info = new JSONObject();
            // The id is sent as decimal text: 6699 becomes "6699".
            info.put("deviceId", Long.toString(state.deviceId));
            // androidBuildInfo is always sent, as an empty object when the state has none.
            JSONObject build = new JSONObject();
            if (state.androidBuildInfo != null) {
                build.put("buildManufacturer", state.androidBuildInfo.buildManufacturer);
                build.put("buildDevice", state.androidBuildInfo.buildDevice);
                build.put("buildId", state.androidBuildInfo.buildId);
            }
            info.put("androidBuildInfo", build);
            info.put("versionCode", state.versionCode);
            // A missing completion time counts as 0 seconds; seconds become milliseconds and are
            // written in UTC, so 86400 gives 1970-01-02T00:00:00Z.
            long seconds = state.testCompletionTimestamp != null ? state.testCompletionTimestamp.seconds : 0;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            info.put("testCompletionTimestamp", format.format(seconds * 1000));
            // firmwareInfo is left out entirely when absent, unlike the build info.
            if (state.firmwareInfo != null) {
                JSONObject firmware = new JSONObject();
                firmware.put("version", state.firmwareInfo.version);
                int method = state.firmwareInfo.inputMethod;
                firmware.put("inputMethod", method >= 0 && method < INPUT_METHODS.length ? INPUT_METHODS[method] : "UNRECOGNIZED");
                info.put("firmwareInfo", firmware);
            }
            // metrics is always present, empty when no results were recorded.
            JSONArray metrics = new JSONArray();
            for (Object element : state.pairingResults) {
                PairingResultProto pairingResult = (PairingResultProto) element;
                JSONObject metric = new JSONObject();
                metric.put("name", pairingResult.name);
                metric.put("result", verdict(pairingResult.result).name());
                metric.put("testMessage", pairingResult.testMessage);
                metrics.put(metric);
            }
            info.put("metrics", metrics);
            return new JSONObject().put("testInfo", info);
        } catch (JSONException e) {
            // JSONException is checked; it is rethrown unchecked so callers need no try.
            throw new IllegalStateException(e);
        }
    }
}
