// Stand-in for appcompat MenuPresenter (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

/** Presents a menu in some view and reacts to the menu's changes. */
public interface MenuViewPresenter {
    void initForMenu(Context context, Menu2 menu);

    void onCloseMenu(Menu2 menu, boolean allMenusAreClosing);

    void setCallback(MenuCallback callback);

    /** Marks which items show as actions; true when it did. */
    boolean flagActionItems();

    boolean onSubMenuSelected(SubMenuModel subMenu);

    boolean expandItemActionView(MenuItem2 item);

    boolean collapseItemActionView(MenuItem2 item);

    /** Refreshes the presented view after the items changed. */
    void updateMenuView();
}
