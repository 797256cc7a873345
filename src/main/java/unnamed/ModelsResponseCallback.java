/*
 * Handles one project's model request in a fan-out whose requests all share the flag, map, latch
 * and error holder given to the constructor.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

final class ModelsResponseCallback implements ApiCallback {
    final AtomicBoolean finished;
    final ConcurrentMap models;
    final CountDownLatch latch;
    final AtomicReference error;

    public ModelsResponseCallback(AtomicBoolean atomicBoolean, ConcurrentMap concurrentMap, CountDownLatch countDownLatch, AtomicReference atomicReference) {
        this.finished = atomicBoolean;
        this.models = concurrentMap;
        this.latch = countDownLatch;
        this.error = atomicReference;
    }

    @Override
    public final void onApiError(ApiError apiError) {
        Log.d("ApiUtils", "getModelsFromConsoleByProject error:" + ApiUtils.errorCodeName(apiError.errorCode) + "," + apiError.httpStatusCode);
        this.finished.set(true);
        // Each failing response overwrites the shared error, so the last failure to arrive is the
        // one ConsoleFetchTask reports.
        this.error.set(apiError);
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        this.finished.set(true);
        // Parsed models are merged into the shared map, and a model id seen twice keeps the later
        // response's value.
        this.models.putAll(ApiUtils.parseDeviceModels(jSONObject));
        this.latch.countDown();
    }
}
