// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** An exception carrying a status code. */
public class ErrorException extends Exception {
    private final int code;

    public ErrorException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
