/*
 * Builds its message eagerly with the US locale, so number formatting does not follow the device's
 * locale.
 */
package unnamed;

import java.util.Locale;

/** Thrown when a Fast Pair group message (coordinated-set data) is malformed. */
public final class GroupMessageFormatException extends RuntimeException {
    /** The message is the template with each %s replaced by the next argument. */
    public GroupMessageFormatException(String template, Object[] args) {
        // A template with more placeholders than arguments makes String.format throw here, before
        // the exception exists.
        super(String.format(Locale.US, template, args));
    }
}
