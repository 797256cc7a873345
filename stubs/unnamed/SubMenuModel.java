// Stand-in for appcompat SubMenuBuilder (outside library, not rebuilt here).
package unnamed;

/** The submenu of an item of a parent menu. */
public class SubMenuModel extends Menu2 {
    public final Menu2 parent;
    public final MenuItem2 item;

    public SubMenuModel(Menu2 parent, MenuItem2 item) {
        super(parent.context);
        this.parent = parent;
        this.item = item;
        item.subMenu = this;
    }

    public boolean hasVisibleItems() {
        return !getVisibleItems().isEmpty();
    }
}
