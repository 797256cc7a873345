/*
 * Implementations decide what to do with the error; invoke returns nothing.
 */
package unnamed;

/** Handles an error raised while a pairing event is reported. */
public interface ThrowableHandler {
    void invoke(Throwable error);
}
