/*
 * A checked IOException subtype that carries only a message.
 */
package unnamed;

import java.io.IOException;

public final class CorruptDataException extends IOException {
    public CorruptDataException(String message) {
        super(message);
    }
}
