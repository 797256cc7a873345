/*
 * Loads console data in three blocking phases: it lists labelled projects, fans out one request
 * per project to gather device models, then one request per model for test results, and posts each
 * outcome to the listener on the main thread. Every phase pairs a latch sized to its request count
 * with shared atomic holders that the response callbacks fill, then waits up to 25 seconds, so run
 * can block its thread for about 75 seconds and should not be called on the main thread.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsoleFetchTask implements Runnable {
    public final ApiManager client;
    public final ApiErrorListener callback;

    public ConsoleFetchTask(ApiManager client, ApiErrorListener callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = new AtomicReference();
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // ProjectsResponseCallback stores one ConsoleProjectsResult in the reference and counts
        // the latch down, on success or failure.
        this.client.sendRequest("https://cloudresourcemanager.googleapis.com/v1/projects?filter=labels.nearby-devices-enabled%3Atrue", 0, new ProjectsResponseCallback(atomicReference, countDownLatch), null);
        try {
            // The boolean from await is ignored: on timeout or interrupt the code moves on and
            // checks whether a result arrived.
            countDownLatch.await(25000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException unused) {
            Log.w("ApiUtils", "InterruptedException while getProjectsFromConsole.");
        }
        ConsoleProjectsResult consoleProjectsResult;
        // A null reference means no callback ran in time; the substitute code 6 makes isError true
        // and describe show the network message.
        if (atomicReference.get() != null) {
            consoleProjectsResult = (ConsoleProjectsResult) atomicReference.get();
        } else {
            ConsoleResultBuilder projectsBuilder = ConsoleProjectsResult.newBuilder();
            projectsBuilder.setApiErrorAlt(new ApiError(6, 0));
            consoleProjectsResult = projectsBuilder.buildProjectResult();
        }
        ApiErrorListener errorListener = this.callback;
        if (consoleProjectsResult.apiError.isError()) {
            ApiError apiError = consoleProjectsResult.apiError;
            Log.e("ApiUtils", String.format("Error while getProjectsFromConsole: %s, %d", ApiUtils.errorCodeName(apiError.errorCode), Integer.valueOf(apiError.httpStatusCode)));
            this.client.runOnMainThread(new CallbackRunnable((Object) errorListener, (Object) consoleProjectsResult, 19, (char[]) null));
            return;
        } else if (consoleProjectsResult.projectNumbers.isEmpty()) {
            this.client.runOnMainThread(new EmptyResultRunnable(errorListener, 1));
            return;
        } else {
            ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
            AtomicBoolean atomicBoolean = new AtomicBoolean();
            // The shared error starts at code 2, which isError treats as no error, and each
            // failing project response overwrites it, so the last failure seen is the one
            // reported.
            AtomicReference atomicReference2 = new AtomicReference(new ApiError(2, 0));
            // One count per project; the empty check above means at least one request is sent.
            CountDownLatch countDownLatch2 = new CountDownLatch(consoleProjectsResult.projectNumbers.size());
            for (String str : (Iterable<String>) consoleProjectsResult.projectNumbers) {
                this.client.sendRequest(ConsoleEndpoint.GET_MODEL_IDS_BY_PROJECT.buildUrl(str), 0, new ModelsResponseCallback(atomicBoolean, concurrentHashMap, countDownLatch2, atomicReference2), null);
            }
            try {
                countDownLatch2.await(25000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException unused2) {
                Log.w("ApiUtils", "InterruptedException while getModelsFromConsoleByProject: ");
            }
            ConsoleModelsResult build;
            // The flag is set by any response, so it stays false only if no project answered
            // before the timeout, which becomes code 6; otherwise the models merged so far are
            // used together with the shared error.
            if (!atomicBoolean.get()) {
                ConsoleResultBuilder modelsBuilder = ConsoleModelsResult.newBuilder();
                modelsBuilder.setApiErrorAlt(new ApiError(6, 0));
                build = modelsBuilder.buildModelsResult();
            } else {
                ConsoleResultBuilder modelsBuilder = ConsoleModelsResult.newBuilder();
                modelsBuilder.setApiErrorAlt((ApiError) atomicReference2.get());
                modelsBuilder.setModelsFromMap(concurrentHashMap);
                build = modelsBuilder.buildModelsResult();
            }
            if (build.apiError.isError()) {
                ApiError apiError2 = build.apiError;
                Log.e("ApiUtils", String.format("Error while getModelsFromConsoleByProject: %s, %d", ApiUtils.errorCodeName(apiError2.errorCode), Integer.valueOf(apiError2.httpStatusCode)));
                // This error report does not return, so models gathered from projects that did
                // answer are still checked and published below.
                this.client.runOnMainThread(new CallbackRunnable((Object) errorListener, (Object) build, 20, (char[]) null));
            }
            DeviceModelList deviceModelList = build.models;
            if (deviceModelList.isEmpty()) {
                this.client.runOnMainThread(new EmptyResultRunnable(errorListener, 0));
                return;
            }
            ApiManager apiManager = this.client;
            // Published before the test-info phase starts; ConsoleResultRunnable types 1 and 2
            // cast the listener to ConsoleEventForwarder, so the callback must be one.
            apiManager.runOnMainThread(new ConsoleResultRunnable(errorListener, build, 1));
            // Model ids are the keys of the model list and become GET_TEST_INFO arguments, which
            // need boxed Longs.
            Set modelIds = deviceModelList.keySet();
            ConcurrentHashMap concurrentHashMap2 = new ConcurrentHashMap();
            AtomicBoolean atomicBoolean2 = new AtomicBoolean();
            AtomicReference atomicReference3 = new AtomicReference(new ApiError(2, 0));
            CountDownLatch countDownLatch3 = new CountDownLatch(modelIds.size());
            for (Long l : (Set<Long>) modelIds) {
                this.client.sendRequest(ConsoleEndpoint.GET_TEST_INFO.buildUrl(l), 0, new TestInfoResponseCallback(atomicBoolean2, concurrentHashMap2, countDownLatch3, l, atomicReference3), null);
            }
            try {
                countDownLatch3.await(25000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException unused3) {
                Log.w("ApiUtils", "InterruptedException while getModelsFromConsoleByProject: ");
            }
            ConsoleTestInfoResult build2;
            if (!atomicBoolean2.get()) {
                ConsoleResultBuilder testInfoBuilder = ConsoleTestInfoResult.newBuilder();
                testInfoBuilder.setApiError(new ApiError(6, 0));
                build2 = testInfoBuilder.buildTestInfoResult();
            } else {
                ConsoleResultBuilder testInfoBuilder = ConsoleTestInfoResult.newBuilder();
                testInfoBuilder.setApiError((ApiError) atomicReference3.get());
                testInfoBuilder.setTestInfosFromMap(concurrentHashMap2);
                build2 = testInfoBuilder.buildTestInfoResult();
            }
            // Unlike the earlier phases, neither an error here nor an empty result stops the run:
            // the test infos are published in every case after any error is reported.
            if (build2.apiError.isError()) {
                ApiError apiError3 = build2.apiError;
                Log.e("ApiUtils", String.format("Error while getTestInfoFromConsoleByModelId: %s, %d", ApiUtils.errorCodeName(apiError3.errorCode), Integer.valueOf(apiError3.httpStatusCode)));
                apiManager.runOnMainThread(new ConsoleResultRunnable(errorListener, build2, 0));
            }
            if (build2.testInfos.isEmpty()) {
                Log.i("ApiUtils", "No test information in Console yet.");
            }
            apiManager.runOnMainThread(new ConsoleResultRunnable(errorListener, build2, 2));
        }
    }
}
