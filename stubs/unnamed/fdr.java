// Stand-in for kotlin.NotImplementedError (outside library, not rebuilt here).
package unnamed;

/** Thrown by code that is not implemented, such as a missing main dispatcher. */
public class fdr extends Error {
    public fdr(String message) {
        super(message);
    }
}
