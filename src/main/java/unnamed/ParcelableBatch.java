/*
 * Wraps an immutable list of batch entries, with equality and hash based only on that list. The
 * byte total is not computed at construction; callers fill in totalBytes and then set
 * sizeComputed.
 */
package unnamed;

import java.util.List;

public final class ParcelableBatch {

    /**
     * Zero until a caller computes it; BatchSelector sums the entry sizes under the batch's lock
     * and then sets sizeComputed.
     */
    public transient volatile long totalBytes;
    public transient volatile boolean sizeComputed;
    public final ImmutableList entries;

    public ParcelableBatch(ImmutableList entries) {
        if (entries == null) {
            throw new NullPointerException("Null entries");
        }
        this.entries = entries;
    }

    public static ParcelableBatch create(List entries) {
        return new ParcelableBatch(ImmutableList.copyOf(entries));
    }

    public final int size() {
        return entries.size();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ParcelableBatch) {
            return CollectionUtils.equal(entries, ((ParcelableBatch) obj).entries);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return entries.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ParcelableBatch{entries=" + entries.toString() + "}";
    }

    /**
     * Always throws a NullPointerException through throw null.
     */
    public ParcelableBatch() {
        throw null;
    }
}
