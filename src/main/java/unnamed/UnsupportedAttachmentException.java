/*
 * Checked exception whose message names an attachment that is not supported.
 */
package unnamed;

public final class UnsupportedAttachmentException extends Exception {
    public UnsupportedAttachmentException(String str) {
        super(String.format("Attachment %s not supported", str));
    }
}
