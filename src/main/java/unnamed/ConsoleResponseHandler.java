/*
 * Adapts API callbacks to listeners; on success, mode 0 feeds a sandbox view model's scan results
 * and any other mode hands one model to a permission callback, while errors reach onError in every
 * mode.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ConsoleResponseHandler implements ApiCallback {
    final ApiErrorListener callback;
    private final int mode;

    public ConsoleResponseHandler(ApiErrorListener callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onApiError(ApiError apiError) {
        int mode = this.mode;
        ApiErrorListener errorListener = this.callback;
        switch (mode) {
            case 0:
                errorListener.onError(apiError);
                return;
            default:
                errorListener.onError(apiError);
                return;
        }
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        switch (this.mode) {
            case 0:
                // The listener must be a ResultCallback3 holding the model id as a decimal string
                // in second and the SandboxViewModel in third; parseLong throws on non-numeric
                // ids.
                Map deviceModels = ApiUtils.parseDeviceModels(jSONObject);
                ResultCallback3 resultCallback3 = (ResultCallback3) this.callback;
                DeviceModel deviceModel = (DeviceModel) deviceModels.get(Long.parseLong((String) resultCallback3.second));
                // A requested id missing from the response becomes code 5, which describe renders
                // with the no-permission text.
                if (deviceModel == null) {
                    Object obj = resultCallback3.third;
                    ((SandboxViewModel) obj).showError(new ApiError(5, 0));
                    return;
                }
                abp scanResults = ((SandboxViewModel) resultCallback3.third).scanResults;
                Map map = (Map) scanResults.getValue();
                LinkedHashMap merged;
                if (map != null) {
                    // A copy is filled and set so the holder receives a new map; putAll replaces
                    // existing entries with the same id and appends new ones after the old order.
                    merged = new LinkedHashMap(map);
                    merged.putAll(deviceModels);
                } else {
                    merged = null;
                }
                scanResults.setValue(merged);
                return;
            default:
                Map deviceModels2 = ApiUtils.parseDeviceModels(jSONObject);
                ResultCallback3 resultCallback32 = (ResultCallback3) this.callback;
                // In this mode the id sits in first, the ConsoleViewModel in second and the
                // PermissionResultCallback in third.
                DeviceModel deviceModel2 = (DeviceModel) deviceModels2.get(Long.parseLong((String) resultCallback32.first));
                if (deviceModel2 == null) {
                    Object obj2 = resultCallback32.second;
                    ((ConsoleViewModel) obj2).showError(new ApiError(5, 0));
                    return;
                }
                ((PermissionResultCallback) resultCallback32.third).onResult(deviceModel2);
                return;
        }
    }
}
