/*
 * Subclasses read their inputs from args, which holds the varargs array exactly as passed, so a
 * caller passing its own array shares it.
 */
package unnamed;

/** A runnable task that keeps the arguments it was created with. */
public abstract class ArgsTaskBase implements Runnable {
    protected final Object[] args;

    protected ArgsTaskBase(Object... args) {
        this.args = args;
    }
}
