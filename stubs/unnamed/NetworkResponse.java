// Stand-in for Volley's NetworkResponse (outside library, not rebuilt here).
package unnamed;

import java.util.Map;

/** Status, headers and body of an HTTP response (or of a cached one). */
public final class NetworkResponse {
    /**
     * Volley's NetworkResponse also carries networkTimeMs and allHeaders, which this stub lacks.
     */
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final boolean notModified;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
    }
}
