// Stand-in for appcompat MenuView.ItemView (outside library, not rebuilt here).
package unnamed;

/** A row view showing one menu item. */
public interface MenuItemView {
    void bind(MenuItem2 item);
}
