// Stand-in for java.util.function.Consumer as the desugared code names it (outside library, not rebuilt here).
package unnamed;

/**
 * A one-argument callback. The program calls it as accept, handle, onMessage, onResult or log; an
 * implementation overrides one of them and the others forward to it.
 */
public interface PermissionResultCallback {
    /**
     * Unlike java.util.function.Consumer, where accept is abstract, accept has a default body
     * here.
     */
    default void accept(Object value) {
        handle(value);
    }

    default void handle(Object value) {
        onMessage(value);
    }

    default void onMessage(Object value) {
        onResult(value);
    }

    default void onResult(Object value) {
        accept(value);
    }

    default void log(String message) {
        accept(message);
    }
}
