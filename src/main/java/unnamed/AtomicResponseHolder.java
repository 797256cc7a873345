/*
 * The volatile field makes a listener's write visible to the task that reads it on another thread.
 */
package unnamed;

/**
 * Single slot for the first matching response Bundle, filled by a response listener and read by
 * the task once the wait is over.
 */
public final class AtomicResponseHolder {
    public volatile Object value;

    public AtomicResponseHolder() {
    }
}
