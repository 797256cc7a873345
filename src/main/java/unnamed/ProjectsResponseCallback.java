/*
 * Turns the reply of the project-list request into a ConsoleProjectsResult, stores it in the
 * shared reference and releases the waiting thread through the latch.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

final class ProjectsResponseCallback implements ApiCallback {
    final AtomicReference result;
    final CountDownLatch latch;

    public ProjectsResponseCallback(AtomicReference atomicReference, CountDownLatch countDownLatch) {
        this.result = atomicReference;
        this.latch = countDownLatch;
    }

    @Override
    public final void onApiError(ApiError apiError) {
        Log.d("ApiUtils", "getProjectsFromConsole error:" + ApiUtils.errorCodeName(apiError.errorCode) + "," + apiError.httpStatusCode);
        // The failure result keeps the builder's empty project set and carries the received error.
        ConsoleResultBuilder builder = ConsoleProjectsResult.newBuilder();
        builder.setApiErrorAlt(apiError);
        ConsoleProjectsResult projectsResult = builder.buildProjectResult();
        this.result.set(projectsResult);
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        ComponentSet projectNumbers;
        ConsoleResultBuilder builder = ConsoleProjectsResult.newBuilder();
        ComponentSetBuilder setBuilder = new ComponentSetBuilder();
        try {
            // Only this lookup sits in the outer try, so a reply with no projects array gives an
            // empty set with code 2, which ConsoleFetchTask treats as a successful empty listing.
            int length = jSONObject.getJSONArray("projects").length();
            for (int i = 0; i < length; i++) {
                try {
                    JSONObject jSONObject2 = jSONObject.getJSONArray("projects").getJSONObject(i);
                    // The label is checked again per project; a project with a malformed entry is
                    // logged and skipped without dropping the others.
                    if (jSONObject2.getJSONObject("labels").getBoolean("nearby-devices-enabled")) {
                        setBuilder.add(jSONObject2.getString("projectNumber"));
                    }
                } catch (JSONException e) {
                    Log.e("ApiUtilsJsonParserHelper", "Get project's content from json exception.", e);
                }
            }
            projectNumbers = setBuilder.build();
        } catch (JSONException e2) {
            Log.e("ApiUtilsJsonParserHelper", "Get projects numbers from json exception.", e2);
            projectNumbers = setBuilder.build();
        }
        builder.setProjectNumbersFromSet(projectNumbers);
        // The error stays at the builder's code 2, so any parsed reply counts as success even with
        // zero projects.
        this.result.set(builder.buildProjectResult());
        this.latch.countDown();
    }
}
