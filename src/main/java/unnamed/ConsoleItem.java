/*
 * Value object keyed only by the address string: equality and hash follow it, null included, and
 * toString prints the masked form.
 */
package unnamed;

import java.util.Objects;

/** The identity of a Bluetooth device seen by a scan: its address. */
public final class ConsoleItem {
    public final String address;

    public ConsoleItem(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /** The address with its first four bytes masked, for logs. */
    public String describe() {
        // Only a 17-character address is masked, e.g. "AA:BB:CC:DD:EE:FF" becomes
        // "XX:XX:XX:XX:EE:FF". Other lengths print whole, and a null address throws here.
        return address.length() == 17 ? "XX:XX:XX:XX" + address.substring(11) : address;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConsoleItem && Objects.equals(address, ((ConsoleItem) other).address);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(address);
    }

    @Override
    public String toString() {
        return describe();
    }
}
