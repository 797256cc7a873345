/*
 * A single abstract method, so callers may pass a lambda or method reference.
 */
package unnamed;

/** Told when a ringing tag stops by itself (its button, or its ringing time ran out). */
public interface RingingEndListener {
    void onRingingEnded(RingingEndReason reason);
}
