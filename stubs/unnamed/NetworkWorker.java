// Stand-in for Volley's NetworkDispatcher (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.BlockingQueue;

/** Thread that performs queued requests over the network, caches cacheable responses and posts the results. */
public final class NetworkWorker extends Thread {
    private final BlockingQueue<HttpRequest> queue;
    private final HttpNetwork network;
    private final DiskCache cache;
    private final ResponseDelivery delivery;
    public volatile boolean quit;

    public NetworkWorker(BlockingQueue<HttpRequest> queue, HttpNetwork network, DiskCache cache,
            ResponseDelivery delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            HttpRequest request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            request.addMarker("network-queue-take");
            if (request.isCanceled()) {
                request.finish("network-discard-cancelled");
                continue;
            }
            try {
                NetworkResponse response = network.performRequest(request);
                request.addMarker("network-http-complete");
                // A not-modified response is always parsed and posted here, whereas Volley
                // finishes a request as not-modified once it already had a response delivered.
                Object parsed = request.parseNetworkResponse(response);
                if (request.shouldCache()) {
                    CacheEntry entry = CacheEntry.fromResponse(response);
                    if (entry != null) {
                        cache.put(request.getCacheKey(), entry);
                        request.addMarker("network-cache-written");
                    }
                }
                delivery.postResponse(request, parsed);
            } catch (HttpError e) {
                delivery.postError(request, e);
            }
        }
    }
}
