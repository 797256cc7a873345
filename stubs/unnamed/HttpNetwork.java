// Stand-in for Volley's BasicNetwork (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Runs a request through the HTTP stack: adds cache validators, retries timeouts, and turns error statuses into HttpError. */
public final class HttpNetwork {
    public final UrlConnectionStack network;

    public HttpNetwork(UrlConnectionStack network) {
        this.network = network;
    }

    NetworkResponse performRequest(HttpRequest request) throws HttpError {
        while (true) {
            Map<String, String> headers = new HashMap<>();
            CacheEntry entry = request.cacheEntry;
            if (entry != null) {
                if (entry.etag != null) {
                    headers.put("If-None-Match", entry.etag);
                }
                if (entry.lastModified > 0) {
                    headers.put("If-Modified-Since",
                            BundleUtils2.createHttpDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'")
                                    .format(new java.util.Date(entry.lastModified)));
                }
            }
            headers.putAll(request.getHeaders());
            NetworkResponse response;
            try {
                response = network.execute(request, headers);
            } catch (java.net.SocketTimeoutException e) {
                request.addMarker("socket-timeout-retry");
                request.retryPolicy.retry(new HttpError(0, null, e));
                continue;
            } catch (IOException e) {
                // A non-timeout connection failure becomes an HttpError with status 0; Volley
                // throws its NoConnectionError subclass here.
                throw new HttpError(0, null, e);
            }
            if (response.notModified && entry != null) {
                Map<String, String> merged = new HashMap<>(entry.responseHeaders);
                merged.putAll(response.headers);
                return new NetworkResponse(304, entry.data, merged, true);
            }
            if (response.statusCode < 200 || response.statusCode > 299) {
                HttpError error = new HttpError(response.statusCode, response.data, null);
                if (response.statusCode == 401 || response.statusCode == 403) {
                    request.addMarker("auth-retry");
                    request.retryPolicy.retry(error);
                    continue;
                }
                // Every other error status, 5xx included, is thrown at once; Volley can retry
                // server errors when the request allows it.
                throw error;
            }
            return response;
        }
    }
}
