// Stand-in for androidx RecyclerView.ItemAnimator.ItemHolderInfo (outside library, not rebuilt here).
package unnamed;

/** Where an item view stood: its top (a) and left (b) edges. */
public class ItemHolderInfo {
    /** Top edge. */
    public int a;
    /** Left edge. */
    public int b;
}
