// Stand-in for appcompat MenuDialogHelper (outside library, not rebuilt here).
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/** Shows a submenu as a list dialog; a pick runs the item, back or dismiss closes the menu. */
public final class SubMenuDialog implements MenuCallback, DialogInterface.OnClickListener,
        DialogInterface.OnKeyListener, DialogInterface.OnDismissListener {
    public final Menu2 menu;
    public ExpandedMenuPresenter presenter;
    public Dialog dialog;

    public SubMenuDialog(SubMenuModel menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        menu.performItemAction((MenuItem2) presenter.getAdapter().getItem(which), null, 0);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only the back key's release is handled, and other keys return false; MenuDialogHelper
        // also answers the back and menu keys' press and passes other keys to the menu's
        // shortcuts.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            menu.close(true);
            dialogInterface.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        presenter.onCloseMenu(menu, true);
    }

    @Override
    public void onCloseMenu(Menu2 closed, boolean allMenusAreClosing) {
        if ((allMenusAreClosing || closed == menu) && dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public boolean onOpenSubMenu(SubMenuModel subMenu) {
        return false;
    }
}
