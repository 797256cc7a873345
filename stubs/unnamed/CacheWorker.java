// Stand-in for Volley's CacheDispatcher (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.BlockingQueue;

/** Thread that answers requests from the disk cache and sends the others (or stale ones) to the network queue. */
public final class CacheWorker extends Thread {
    private final BlockingQueue<HttpRequest> cacheQueue;
    private final BlockingQueue<HttpRequest> networkQueue;
    private final DiskCache cache;
    private final ResponseDelivery delivery;
    private volatile boolean quit;

    public CacheWorker(BlockingQueue<HttpRequest> cacheQueue, BlockingQueue<HttpRequest> networkQueue, DiskCache cache,
            ResponseDelivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
        setDaemon(true);
    }

    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        cache.initialize();
        while (true) {
            HttpRequest request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            request.addMarker("cache-queue-take");
            if (request.isCanceled()) {
                request.finish("cache-discard-canceled");
                continue;
            }
            CacheEntry entry = request.shouldCache() ? cache.get(request.getCacheKey()) : null;
            if (entry == null || entry.isExpired()) {
                request.addMarker(entry == null ? "cache-miss" : "cache-hit-expired");
                request.cacheEntry = entry;
                networkQueue.add(request);
                continue;
            }
            request.addMarker("cache-hit");
            try {
                Object parsed = request.parseNetworkResponse(
                        new NetworkResponse(200, entry.data, entry.responseHeaders, false));
                delivery.postResponse(request, parsed);
                // On a needed refresh this stub only keeps the entry and adds a marker and never
                // queues the request, unlike Volley, which marks the cached response intermediate
                // and then puts the request on the network queue.
                if (entry.refreshNeeded()) {
                    // The cached answer is delivered and refreshed in the background.
                    request.cacheEntry = entry;
                    request.addMarker("cache-hit-refresh-needed");
                }
            } catch (HttpError e) {
                request.addMarker("cache-parsing-failed");
                networkQueue.add(request);
            }
        }
    }
}
