/*
 * Keeps the Context it was built with and a LayoutInflater derived from it, alongside public menu,
 * menu view, menu context and callback fields for presenting a menu. Both action-view hooks return
 * false, so this presenter reports that it handled neither expanding nor collapsing an item's
 * action view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MenuPresenter implements MenuViewPresenter {
    protected final Context appContext;
    public MenuCallback callback;
    public final LayoutInflater inflater;
    public Menu2 menu;
    public Context menuContext;
    public MenuView menuView;

    public MenuPresenter(Context context) {
        this.appContext = context;
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
    }

    public View getView(MenuItem2 menuItem2, View view, ViewGroup viewGroup) {
        throw null;
    }

    @Override
    public void initForMenu(Context context, Menu2 menu2) {
        throw null;
    }

    @Override
    public void onCloseMenu(Menu2 menu2, boolean z) {
        throw null;
    }

    @Override
    public final void setCallback(MenuCallback callback) {
        throw null;
    }

    @Override
    public boolean flagActionItems() {
        throw null;
    }

    @Override
    public boolean onSubMenuSelected(SubMenuModel subMenu) {
        throw null;
    }

    @Override
    public final boolean expandItemActionView(MenuItem2 menuItem2) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItem2 menuItem2) {
        return false;
    }

    @Override
    public void updateMenuView() {
        throw null;
    }
}
