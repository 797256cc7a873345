// Stand-in for appcompat MenuItemImpl (outside library, not rebuilt here).
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

/** One item of a menu: id, group, title, icon, visibility and what a click does. */
public class MenuItem2 {
    public final Menu2 menu;
    public final int id;
    public final int groupId;
    public CharSequence title;
    public Drawable icon;
    public boolean visible = true;
    public boolean checked;
    public boolean actionItem;
    public SubMenuModel subMenu;
    public MenuItem.OnMenuItemClickListener clickListener;

    public MenuItem2(Menu2 menu, int groupId, int id, CharSequence title) {
        this.menu = menu;
        this.groupId = groupId;
        this.id = id;
        this.title = title;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }

    /** Runs the item's click action; false when nothing handled it. */
    public boolean invoke() {
        // The listener gets null here; appcompat's MenuItemImpl passes the item and then tries
        // other handlers.
        return clickListener != null && clickListener.onMenuItemClick(null);
    }
}
