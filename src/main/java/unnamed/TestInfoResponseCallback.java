/*
 * Handles one model's test-result request, sharing its flag, result map, latch and error holder
 * with the other requests of the same fan-out in ConsoleFetchTask.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

final class TestInfoResponseCallback implements ApiCallback {
    final AtomicBoolean finished;
    final ConcurrentMap infos;
    final CountDownLatch latch;
    final Long modelId;
    final AtomicReference error;

    public TestInfoResponseCallback(AtomicBoolean atomicBoolean, ConcurrentMap concurrentMap, CountDownLatch countDownLatch, Long l, AtomicReference atomicReference) {
        this.finished = atomicBoolean;
        this.infos = concurrentMap;
        this.latch = countDownLatch;
        this.modelId = l;
        this.error = atomicReference;
    }

    @Override
    public final void onApiError(ApiError apiError) {
        // The model id is kept only for this log line.
        Log.d("ApiUtils", "getTestInfoFromConsoleByModelId id:" + this.modelId + " error:" + ApiUtils.errorCodeName(apiError.errorCode) + "," + apiError.httpStatusCode);
        this.finished.set(true);
        // The last failing response wins the shared error slot.
        this.error.set(apiError);
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        this.finished.set(true);
        // Parsed test infos are merged into the shared map before the latch is released, so the
        // waiter sees them once the count reaches zero.
        this.infos.putAll(ApiUtils.parseTestInfo(jSONObject));
        this.latch.countDown();
    }
}
