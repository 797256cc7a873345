// Stand-in for androidx DiffUtil.ItemCallback (outside library, not rebuilt here).
package unnamed;

/**
 * Tells whether two list items are the same item and whether their contents are equal. a() and
 * b() are the obfuscated names of areContentsTheSame and areItemsTheSame; each readable one calls
 * its short twin, so a subclass overrides either.
 */
public abstract class ds {
    /** Same contents (the row needs no redraw). */
    public boolean a(Object oldItem, Object newItem) {
        return areContentsTheSame(oldItem, newItem);
    }

    /** Same item (maybe with other contents). */
    public boolean b(Object oldItem, Object newItem) {
        return areItemsTheSame(oldItem, newItem);
    }

    /**
     * These defaults (equals here, identity below) are absent in androidx, where both methods are
     * abstract.
     */
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem == newItem;
    }
}
