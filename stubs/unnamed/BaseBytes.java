// Stand-in for Play services' certificate data holder of the Google-certificates check (outside library, not rebuilt here).
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Certificate bytes, identified by the hash prefix they were made with. */
abstract class BaseBytes {
    private final byte[] key;

    BaseBytes(byte[] key) {
        this.key = key;
    }

    /** The certificate bytes. */
    public abstract byte[] getBytes();

    /** The bytes of a string whose chars are byte values (ISO-8859-1). */
    public static byte[] encode(String value) {
        return value.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BaseBytes && Arrays.equals(getBytes(), ((BaseBytes) obj).getBytes());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(key);
    }
}
