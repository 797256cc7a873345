// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

/** Map update storing a snapshot's bytes, keeping the old array when the bytes are equal. */
public final class BytesUpdater implements BiFunction<Object, Object, Object> {
    private final byte[] bytes;

    public BytesUpdater(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object apply(Object name, Object previous) {
        if (previous != null && Arrays.equals((byte[]) previous, bytes)) {
            return previous;
        }
        return bytes;
    }
}
