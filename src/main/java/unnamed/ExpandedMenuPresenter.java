/*
 * Presents a menu as a plain list. A lazily created adapter supplies the rows, item clicks are
 * forwarded to the bound menu as item actions, and a submenu with visible items opens in its own
 * dialog driven by a second presenter of this type. initForMenu sets the menu field, which must be
 * set before any item is clicked, and the adapter is refreshed whenever the menu is bound or
 * updated.
 */
package unnamed;

import android.content.Context;
import android.support.v7.view.menu.ExpandedMenuView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class ExpandedMenuPresenter implements MenuViewPresenter, AdapterView.OnItemClickListener {
    public MenuCallback callback;
    public FilteredDeviceListAdapter adapter;
    Context context;
    public LayoutInflater inflater;
    public ExpandedMenuView menuView;
    Menu2 menu;

    public ExpandedMenuPresenter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Creates the adapter on the first call and returns that same adapter afterwards, so the later
     * refreshes reach the adapter the list is showing.
     */
    public final ListAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new FilteredDeviceListAdapter(this);
        }
        return this.adapter;
    }

    @Override
    public final void initForMenu(Context context, Menu2 menu2) {
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menu2;
        FilteredDeviceListAdapter menuAdapter = this.adapter;
        // The adapter may not exist yet if getAdapter was never called; in that case there is
        // nothing to refresh.
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCloseMenu(Menu2 menu2, boolean z) {
        MenuCallback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menu2, z);
        }
    }

    @Override
    public final void setCallback(MenuCallback callback) {
        throw null;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        // A submenu with no visible items opens nothing and returns false, and the callback is not
        // told.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        SubMenuDialog menuDialogHelper = new SubMenuDialog(subMenu);
        Menu2 menu = menuDialogHelper.menu;
        Context context = menu.context;
        int theme = DialogThemes.resolveTheme(context, 0);
        DialogParams builder = new DialogParams(new ContextThemeWrapper(context, DialogThemes.resolveTheme(context, theme)));
        // The nested presenter uses the themed dialog context and reports back to the dialog
        // helper as its callback. It is registered with the submenu's menu before its adapter
        // becomes the dialog's list.
        menuDialogHelper.presenter = new ExpandedMenuPresenter(builder.context);
        menuDialogHelper.presenter.callback = menuDialogHelper;
        menu.addMenuPresenter(menuDialogHelper.presenter);
        builder.adapter = menuDialogHelper.presenter.getAdapter();
        builder.onClickListener = menuDialogHelper;
        // A custom header view, when present, replaces the title and icon.
        View view = menu.headerView;
        if (view != null) {
            builder.customTitleView = view;
        } else {
            builder.title = menu.headerTitle;
            builder.icon = menu.headerIcon;
        }
        builder.onKeyListener = menuDialogHelper;
        menuDialogHelper.dialog = CommonUtils.createDialog(builder, theme);
            menuDialogHelper.dialog.setOnDismissListener(menuDialogHelper);
            WindowManager.LayoutParams attributes = menuDialogHelper.dialog.getWindow().getAttributes();
            attributes.type = 1003;
            attributes.flags |= 131072;
            menuDialogHelper.dialog.show();

        // The callback hears about the submenu only after the dialog is shown.
        MenuCallback callback = this.callback;
        if (callback != null) {
            callback.onOpenSubMenu(subMenu);
        }
        return true;
    }

    @Override
    public final boolean expandItemActionView(MenuItem2 menuItem) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItem2 menuItem) {
        return false;
    }

    @Override
    public final void updateMenuView() {
        FilteredDeviceListAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The clicked position is mapped through the adapter to a menu item, so this needs menu to
        // have been set by initForMenu.
        this.menu.performItemAction(this.adapter.getItem(i), this, 0);
    }

}
