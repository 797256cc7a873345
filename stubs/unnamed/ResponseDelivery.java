// Stand-in for Volley's ExecutorDelivery (outside library, not rebuilt here).
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Posts parsed responses and errors to the listeners on the main thread. */
public final class ResponseDelivery {
    private final Handler handler = new Handler(Looper.getMainLooper());

    void postResponse(HttpRequest request, Object response) {
        // Does not mark the request delivered, unlike Volley, which calls markDelivered first.
        request.addMarker("post-response");
        handler.post(() -> {
            if (request.isCanceled()) {
                request.finish("canceled-at-delivery");
                return;
            }
            request.deliverResponse(response);
            request.finish("done");
        });
    }

    void postError(HttpRequest request, HttpError error) {
        request.addMarker("post-error");
        handler.post(() -> {
            if (request.isCanceled()) {
                request.finish("canceled-at-delivery");
                return;
            }
            request.deliverError(error);
            request.finish("done");
        });
    }
}
