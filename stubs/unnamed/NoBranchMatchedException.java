// Stand-in for kotlin.NoWhenBranchMatchedException (outside library, not rebuilt here).
package unnamed;

/** Thrown when an exhaustive Kotlin when meets a value none of its branches matches. */
public class NoBranchMatchedException extends RuntimeException {
    public NoBranchMatchedException() {
        super();
    }
}
