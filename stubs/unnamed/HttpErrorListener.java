// Stand-in for Volley's Response.ErrorListener (outside library, not rebuilt here).
package unnamed;

/** Receives the error of a failed request on the main thread. */
public interface HttpErrorListener {
    void onErrorResponse(HttpError error);
}
