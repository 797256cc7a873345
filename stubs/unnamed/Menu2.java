// Stand-in for appcompat MenuBuilder (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A menu's items, header and presenters; performs an item's action when it is picked. */
public class Menu2 {
    public final Context context;
    public View headerView;
    public CharSequence headerTitle;
    public Drawable headerIcon;
    /** The item whose action view is expanded, or null. */
    public MenuItem2 checkedItem;
    final ArrayList<MenuItem2> items = new ArrayList<>();
    private final List<MenuViewPresenter> presenters = new ArrayList<>();
    private boolean groupDividers;

    public Menu2(Context context) {
        this.context = context;
    }

    public MenuItem2 add(int groupId, int id, CharSequence title) {
        MenuItem2 item = new MenuItem2(this, groupId, id, title);
        // Items are appended in call order here; appcompat's MenuBuilder inserts each item at a
        // place found from its order value.
        items.add(item);
        onItemsChanged();
        return item;
    }

    public void addMenuPresenter(MenuViewPresenter presenter) {
        presenters.add(presenter);
        presenter.initForMenu(context, this);
    }

    public void setGroupDividerEnabled(boolean enabled) {
        groupDividers = enabled;
    }

    public boolean hasGroupDividers() {
        return groupDividers;
    }

    /** The visible items. */
    public ArrayList<MenuItem2> getVisibleItems() {
        ArrayList<MenuItem2> visible = new ArrayList<>();
        for (MenuItem2 item : items) {
            if (item.visible) {
                visible.add(item);
            }
        }
        return visible;
    }

    /** The visible items that are not shown as actions. */
    public ArrayList<MenuItem2> getOverflowItems() {
        ArrayList<MenuItem2> overflow = new ArrayList<>();
        for (MenuItem2 item : getVisibleItems()) {
            if (!item.actionItem) {
                overflow.add(item);
            }
        }
        return overflow;
    }

    /** Runs the item's action, or opens its submenu; closes the menu unless a submenu opened. */
    public boolean performItemAction(MenuItem2 item, MenuViewPresenter presenter, int flags) {
        // The flags are ignored, and hidden rather than disabled items are refused here;
        // appcompat's MenuBuilder checks isEnabled and honours its keep-open and no-close flags.
        if (item == null || !item.visible) {
            return false;
        }
        boolean handled = item.invoke();
        if (item.hasSubMenu()) {
            boolean opened = presenter != null && presenter.onSubMenuSelected(item.subMenu);
            if (!opened) {
                close(true);
            }
            return handled || opened;
        }
        close(true);
        return handled;
    }

    /** Tells the presenters the menu closed. */
    public void close(boolean allMenusAreClosing) {
        for (MenuViewPresenter presenter : new ArrayList<>(presenters)) {
            presenter.onCloseMenu(this, allMenusAreClosing);
        }
    }

    void onItemsChanged() {
        for (MenuViewPresenter presenter : presenters) {
            presenter.updateMenuView();
        }
    }
}
