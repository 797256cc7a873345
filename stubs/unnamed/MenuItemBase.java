// Stand-in for androidx SupportMenuItem (outside library, not rebuilt here).
package unnamed;

import android.view.MenuItem;

/** A menu item of the support menus. */
public interface MenuItemBase extends MenuItem {
}
