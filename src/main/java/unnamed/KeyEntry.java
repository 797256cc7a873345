/*
 * Holds one byte, fixed at construction and never changed afterwards.
 */
package unnamed;

/** The data id of a beacon-actions request, which says what the request's payload sets. */
public final class KeyEntry {
    public final byte dataId;

    public KeyEntry(byte dataId) {
        this.dataId = dataId;
    }
}
