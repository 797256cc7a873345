// Stand-in for Guava's VerifyException (outside library, not rebuilt here).
package unnamed;

/** Thrown when a Verify check fails. */
public class PreconditionException extends RuntimeException {
    public PreconditionException() {
    }

    public PreconditionException(String message) {
        super(message);
    }
}
