// Stand-in for androidx RecyclerView AdapterHelper.UpdateOp (outside library, not rebuilt here).
package unnamed;

/** One adapter change: add (1), remove (2), update (4) or move (8) of a range of items. */
public final class UpdateOp {
    public int cmd;
    public int positionStart;
    public int itemCount;

    /**
     * Unlike RecyclerView's UpdateOp, this one keeps no payload.
     */
    public UpdateOp(int cmd, int positionStart, int itemCount) {
        this.cmd = cmd;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
}
