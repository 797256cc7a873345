// Stand-in for appcompat MenuPresenter.Callback (outside library, not rebuilt here).
package unnamed;

/** Told when a presented menu closes or opens a submenu. */
public interface MenuCallback {
    void onCloseMenu(Menu2 menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(SubMenuModel subMenu);
}
