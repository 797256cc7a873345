// Stand-in for androidx.lifecycle Observer (outside library, not rebuilt here).
package unnamed;

/**
 * Receives the values of a live value. a() is the call a live value makes; the readable names
 * onChanged and onEvent lead to the same delivery, so an implementer overrides whichever it names.
 */
public interface abt {
    default void a(Object value) {
        onChanged(value);
    }

    default void onChanged(Object value) {
        onEvent(value);
    }

    default void onEvent(Object value) {
    }
}
