// Stand-in for appcompat MenuBuilder.ItemInvoker (outside library, not rebuilt here).
package unnamed;

/** Runs a menu item's action. */
public interface MenuItemInvoker {
    boolean invokeItem(MenuItem2 item);
}
