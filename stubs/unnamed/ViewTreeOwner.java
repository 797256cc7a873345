// Stand-in for a view-tree lifecycle owner (outside library, not rebuilt here).
package unnamed;

/** The lifecycle owner a view tree belongs to, kept in a view tag. */
public interface ViewTreeOwner {
}
