// Stand-in for Volley's RequestQueue (outside library, not rebuilt here).
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Request queue: requests enter the cache queue, the cache worker answers them from the disk
 * cache or passes them to the network queue, and the network workers fetch them; responses are
 * delivered on the main thread. The caller starts the workers.
 */
public final class HttpRequestQueue {
    public CacheWorker cacheDispatcher;
    public final NetworkWorker[] networkDispatchers = new NetworkWorker[4];
    public final PriorityBlockingQueue<HttpRequest> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<HttpRequest> networkQueue = new PriorityBlockingQueue<>();
    public final DiskCache cache;
    public final HttpNetwork network;
    public final ResponseDelivery delivery = new ResponseDelivery();
    public final Set<HttpRequest> currentRequests = new HashSet<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    private int pending;

    public HttpRequestQueue(DiskCache cache, HttpNetwork network) {
        this.cache = cache;
        this.network = network;
    }

    /** Counts a request that was just added and is not finished yet. */
    public synchronized void onRequestAdded() {
        pending++;
    }

    synchronized void finish(HttpRequest request) {
        synchronized (currentRequests) {
            if (currentRequests.remove(request)) {
                pending--;
            }
        }
    }
}
