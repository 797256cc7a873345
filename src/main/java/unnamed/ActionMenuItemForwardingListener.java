/*
 * Forwards a drag from an action menu item view to a popup. getPopup reaches the popup through the
 * view's MenuPopupCallback and the delegate's action button popup. onForwardingStarted first asks
 * the view's MenuItemInvoker to invoke, then reports whether that popup is showing.
 */
package unnamed;

import android.support.v7.view.menu.ActionMenuItemView;

public final class ActionMenuItemForwardingListener extends PopupForwardingListener {

    final ActionMenuItemView menuItemView;
    public ActionMenuItemForwardingListener(ActionMenuItemView actionmenuitemview) {
        super(actionmenuitemview);
        menuItemView = actionmenuitemview;
    }

    @Override
    public final ShowablePopup getPopup() {
        MenuPopupCallback a = menuItemView.c;
        if (a != null) {
            SubmenuPopup popup = a.delegate.actionButtonPopup;
            if (popup != null) {
                return popup.getPopup();
            }
        }
        // Null when the view holds no callback or the delegate has no action button popup, so
        // forwarding has no popup to use.
        return null;
    }

    @Override
    public final boolean onForwardingStarted() {
        boolean flag;
        ActionMenuItemView actionmenuitemview = menuItemView;
        MenuItemInvoker invoker = actionmenuitemview.b;
        if (invoker != null && invoker.invokeItem(actionmenuitemview.a)) {

            ShowablePopup popup = getPopup();
            flag = popup != null && popup.isShowing();
            return flag;
        } else {
            // Forwarding does not start when there is no invoker or the invoke call returns false.
            return false;
        }
    }
}
