// Stand-in for Play services' Continuation (outside library, not rebuilt here).
package unnamed;

/** Turns a finished task into the result (or, for continueWithTask, the task) of the next step. */
public interface ResultFunction {
    Object apply(ResultTask task) throws Exception;
}
