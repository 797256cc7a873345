// Stand-in for Volley's VolleyError (outside library, not rebuilt here).
package unnamed;

/** A failed request: the HTTP status when the server answered (0 otherwise) and the cause. */
public class HttpError extends Exception {
    public final int statusCode;
    public final byte[] data;

    public HttpError(int statusCode, byte[] data, Throwable cause) {
        super(statusCode == 0 ? String.valueOf(cause) : "HTTP " + statusCode, cause);
        this.statusCode = statusCode;
        this.data = data;
    }
}
