// Stand-in for kotlin.jvm.functions.Function1 (outside library, not rebuilt here).
package unnamed;

/**
 * A Kotlin one-argument function. The program calls it under several names (invoke, a, apply,
 * log); an implementation overrides one of them and the others forward to it.
 */
public interface Function1 {
    /**
     * Kotlin's Function1 has only an abstract invoke; here invoke, a and apply forward to each
     * other in a loop, so an implementation must override one.
     */
    default Object invoke(Object arg) {
        return a(arg);
    }

    default Object a(Object arg) {
        return apply(arg);
    }

    default Object apply(Object arg) {
        return invoke(arg);
    }

    default Object log(String message) {
        return invoke(message);
    }
}
