// Stand-in for Volley's Cache.Entry and HttpHeaderParser.parseCacheHeaders (outside library, not rebuilt here).
package unnamed;

import java.util.Map;

/** A cached response body with its validators (ETag, dates) and expiry times taken from the HTTP cache headers. */
public final class CacheEntry {
    public byte[] data;
    public String etag;
    public long serverDate;
    public long lastModified;
    public long ttl;
    public long softTtl;
    /**
     * Entries here hold only this header map, unlike Volley's, which also keep allResponseHeaders,
     * a list that can hold repeated headers.
     */
    public Map<String, String> responseHeaders;

    public boolean isExpired() {
        return ttl < System.currentTimeMillis();
    }

    public boolean refreshNeeded() {
        return softTtl < System.currentTimeMillis();
    }

    /** The entry for a response, or null when its headers forbid caching (no-cache, no-store). */
    static CacheEntry fromResponse(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        long now = System.currentTimeMillis();
        long serverDate = 0;
        long expires = 0;
        long lastModified = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        String value = headers.get("Date");
        if (value != null) {
            serverDate = BundleUtils2.parseHttpDate(value);
        }
        value = headers.get("Cache-Control");
        if (value != null) {
            hasCacheControl = true;
            for (String token : value.split(",", 0)) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (NumberFormatException e) {
                        // An unreadable max-age counts as 0.
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (NumberFormatException e) {
                        // An unreadable value counts as 0.
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }
        value = headers.get("Expires");
        if (value != null) {
            expires = BundleUtils2.parseHttpDate(value);
        }
        value = headers.get("Last-Modified");
        if (value != null) {
            lastModified = BundleUtils2.parseHttpDate(value);
        }
        CacheEntry entry = new CacheEntry();
        if (hasCacheControl) {
            entry.softTtl = now + maxAge * 1000;
            entry.ttl = mustRevalidate ? entry.softTtl : entry.softTtl + staleWhileRevalidate * 1000;
        } else if (serverDate > 0 && expires >= serverDate) {
            entry.softTtl = now + (expires - serverDate);
            entry.ttl = entry.softTtl;
        }
        entry.data = response.data;
        entry.etag = headers.get("ETag");
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        return entry;
    }
}
