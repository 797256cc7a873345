/*
 * Maps a failed HTTP request to an ApiError for the callback. Status 0 means no response arrived
 * and is split by the cause. Any other status becomes type 1 with the status code, and a 401 also
 * starts a token refresh on the manager's background executor.
 */
package unnamed;

import java.net.SocketTimeoutException;

/**
 * Error listener of a console request: turns the failed request into an ApiError for the request's
 * callback. A 401 also fetches a new OAuth token in the background for the next requests.
 */
public final class RequestErrorListener implements HttpErrorListener {
    private final ApiManager manager;
    private final ApiCallback callback;

    public RequestErrorListener(ApiManager manager, ApiCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(HttpError error) {
        // With no HTTP status the cause decides the type: a SocketTimeoutException gives 6 and
        // anything else gives 3.
        if (error.statusCode == 0) {
            // 6 is VOLLEY_TIME_OUT, 3 is NO_NETWORK_OR_NEARBY_CONSOLE_DOWN.
            callback.onApiError(new ApiError(error.getCause() instanceof SocketTimeoutException ? 6 : 3, 0));
            return;
        }
        // The refresh runs asynchronously, and the callback still receives this 401 error; only
        // later requests can use the new token.
        if (error.statusCode == 401) {
            manager.backgroundExecutor.execute(manager::refreshAccessToken);
        }
        // Type 1 carries the server's status, so a 500 becomes ApiError(1, 500).
        callback.onApiError(new ApiError(1, error.statusCode));
    }
}
