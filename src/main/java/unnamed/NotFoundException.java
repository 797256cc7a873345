/*
 * Carries only a message, passed to ScanException, with no fields of its own.
 */
package unnamed;

/** A scan that ended without finding the tag (by its EID or its account key). */
public class NotFoundException extends ScanException {
    public NotFoundException(String message) {
        super(message);
    }
}
