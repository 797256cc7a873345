// Stand-in for Kotlin's NoWhenBranchMatchedException (outside library, not rebuilt here).
package unnamed;

/** Thrown when an exhaustive switch over an enum meets a value none of its branches covers. */
public class UnknownSetKindException extends RuntimeException {
    public UnknownSetKindException() {
    }
}
