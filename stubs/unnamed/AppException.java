// Stand-in for a Play services API exception that carries a status code (outside library, not rebuilt here).
package unnamed;

/** Failure of an API request, with the status code the service gave. */
public class AppException extends RuntimeException {
    public final int statusCode;

    public AppException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
