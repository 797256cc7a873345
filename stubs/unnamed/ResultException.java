// Stand-in for Play services' RuntimeExecutionException (outside library, not rebuilt here).
package unnamed;

/** Thrown by {@link ResultTask#getResult()} when the task failed; the cause is the task's exception. */
public class ResultException extends RuntimeException {
    public ResultException(Throwable cause) {
        super(cause);
    }
}
