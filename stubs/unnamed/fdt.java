// Stand-in for kotlin.Result.Failure (outside library, not rebuilt here).
package unnamed;

/** The failed outcome of a runCatching block or of a coroutine step, holding its exception. */
public final class fdt implements java.io.Serializable {
    /**
     * Lacks Kotlin's equals and hashCode, which compare the exceptions.
     */
    public final Throwable exception;

    public fdt(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
