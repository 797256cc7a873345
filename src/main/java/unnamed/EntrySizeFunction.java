/*
 * Maps a BatchEntry to its sizeBytes so that streams can sum batch sizes with mapToLong.
 */
package unnamed;

import java.util.function.ToLongFunction;

public final class EntrySizeFunction implements ToLongFunction {
    public EntrySizeFunction() {
    }

    @Override
    public final long applyAsLong(Object obj) {
        return ((BatchEntry) obj).sizeBytes;
    }
}
