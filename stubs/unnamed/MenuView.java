// Stand-in for appcompat MenuView (outside library, not rebuilt here).
package unnamed;

/** A view that shows a menu. */
public interface MenuView {
    void initialize(Menu2 menu);
}
