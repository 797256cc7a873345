// Stand-in for Volley's Request (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** One HTTP request of the queue: method, URL, headers and body, and how its response is parsed and delivered. */
public abstract class HttpRequest implements Comparable<HttpRequest> {
    public TimeoutRetryPolicy retryPolicy;
    public HttpRequestQueue requestQueue;
    public int sequence;
    final int method;
    final String url;
    CacheEntry cacheEntry;
    private volatile boolean canceled;
    /** Progress markers of the request, with the time each was reached. */
    final List<String> markers = Collections.synchronizedList(new ArrayList<>());

    protected HttpRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }

    /** Debug marker of the request's progress through the queue. */
    public void addMarker(String tag) {
        markers.add(android.os.SystemClock.elapsedRealtime() + " " + tag);
    }

    public Map getHeaders() {
        return Collections.emptyMap();
    }

    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** Only GET responses are cached. */
    boolean shouldCache() {
        // Volley caches a request of any method unless setShouldCache(false) was called; this stub
        // caches only method 0.
        return method == 0;
    }

    String getCacheKey() {
        return method == 0 ? url : method + "-" + url;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Turns the network (or cached) response into the value delivered to the listener. */
    abstract Object parseNetworkResponse(NetworkResponse response) throws HttpError;

    abstract void deliverResponse(Object response);

    abstract void deliverError(HttpError error);

    void finish(String tag) {
        if (requestQueue != null) {
            requestQueue.finish(this);
        }
        addMarker(tag);
    }

    @Override
    public int compareTo(HttpRequest other) {
        // Volley orders by priority first and by sequence only within one priority; this stub has
        // no priority and orders by sequence alone.
        return Integer.compare(sequence, other.sequence);
    }
}
