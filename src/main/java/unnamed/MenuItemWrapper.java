/*
 * Wraps MenuItemBase instances in MenuItemWrapperImpl objects and caches one wrapper per item in a
 * lazily created map, so repeated calls return the same wrapper; any other MenuItem passes through
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;

class MenuItemWrapper {
    final Context context;
    public MenuItemMap menuItemMap;

    public MenuItemWrapper(Context context) {
        this.context = context;
    }

    final MenuItem wrap(MenuItem menuItem) {
        if (!(menuItem instanceof MenuItemBase)) {
            return menuItem;
        }
        MenuItemBase base = (MenuItemBase) menuItem;
        // The map is created on the first MenuItemBase, so it stays null while only plain items
        // are seen.
        if (this.menuItemMap == null) {
            this.menuItemMap = new MenuItemMap();
        }
        MenuItem menuItem2 = (MenuItem) this.menuItemMap.get(base);
        if (menuItem2 == null) {
            Context context = this.context;
            MenuItemWrapperImpl menuItemWrapperICS = new MenuItemWrapperImpl(context, base);
            this.menuItemMap.put(base, menuItemWrapperICS);
            return menuItemWrapperICS;
        }
        return menuItem2;
    }
}
