/*
 * Checked exception for an unsupported channel id value type, with the int in its message.
 */
package unnamed;

public final class UnsupportedChannelIdValueTypeException extends Exception {
    public UnsupportedChannelIdValueTypeException(int index) {
        super(String.format("ChannelIdValueType %s not supported", new Object[]{Integer.valueOf(index)}));
    }
}
