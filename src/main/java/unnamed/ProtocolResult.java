/*
 * Immutable pair set once in the constructor; data keeps the reference it is given.
 */
package unnamed;

/** The verified answer of a tag to a beacon action: the action's data id and the answer's data. */
public final class ProtocolResult {
    public final int dataId;
    public final ByteString data;

    public ProtocolResult(int dataId, ByteString data) {
        this.dataId = dataId;
        this.data = data;
    }
}
