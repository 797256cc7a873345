/*
 * An IOException subtype built from either a message or a wrapped cause.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIoException extends IOException {
    public WrappedIoException(String message) {
        super(message);
    }

    public WrappedIoException(Throwable cause) {
        super(cause);
    }
}
