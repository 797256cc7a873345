/*
 * Checked exception whose message names an unsupported type string.
 */
package unnamed;

public final class UnsupportedTypeException2 extends Exception {
    public UnsupportedTypeException2(String s) {
        super(String.format("Type %s not supported", new Object[]{s}));
    }
}
