/*
 * Checked exception whose message names a type that is not supported.
 */
package unnamed;

public final class UnsupportedTypeException extends Exception {

    public UnsupportedTypeException(String str) {
        super(String.format("Type %s not supported", str));
    }
}
