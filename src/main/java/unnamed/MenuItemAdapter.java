/*
 * Adapts a menu's item list to a list view while hiding the menu's checked item.
 * updateCheckedPosition finds that item's index, getCount reports one fewer row, and getItem skips
 * over the hidden slot. The index is recomputed at construction and on every notifyDataSetChanged,
 * so the adapter must be notified after the menu's checked item or list changes. getView inflates
 * or reuses a row, shows a group divider where the group id changes from the previous row, and
 * binds the item.
 */
package unnamed;

import android.support.v7.view.menu.ListMenuItemView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public boolean forceIcons;
    private final LayoutInflater inflater;
    public final Menu2 menu;
    private final int itemLayoutRes;
    /**
     * A value of -1 means no item is hidden; otherwise it holds the list index of the checked
     * item.
     */
    private int checkedPosition = -1;
    private final boolean useAlternateList;

    public MenuItemAdapter(Menu2 menu, LayoutInflater inflater, boolean useAlternateList, int itemLayoutRes) {
        this.useAlternateList = useAlternateList;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        updateCheckedPosition();
    }

    @Override
    public final int getCount() {
        ArrayList items;
        if (this.useAlternateList) {
            items = this.menu.getOverflowItems();
        } else {
            items = this.menu.getVisibleItems();
        }
        if (this.checkedPosition < 0) {
            return items.size();
        }
        // One row is dropped for the hidden checked item.
        return items.size() - 1;
    }

    @Override
    public final MenuItem2 getItem(final int i) {
        ArrayList items = this.useAlternateList ? this.menu.getOverflowItems() : this.menu.getVisibleItems();
        // The checked item is hidden, so positions after it are shifted by one.
        return (MenuItem2) items.get((this.checkedPosition >= 0 && i >= this.checkedPosition) ? i + 1 : i);
    }

    @Override
    public void notifyDataSetChanged() {
        updateCheckedPosition();
        super.notifyDataSetChanged();
    }

    @Override
    public final long getItemId(final int i) {
        // The position itself serves as the item id.
        return (long) i;
    }

    @Override
    public final View getView(int i, View layout, ViewGroup viewGroup) {
        View itemView = layout;
        if (itemView == null) {
            itemView = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int itemGroupId = getItem(i).groupId;
        // The first row compares against its own group, so it never gets a divider.
        int previousGroupId = i + -1 >= 0 ? getItem(i + -1).groupId : itemGroupId;
        ListMenuItemView listItemView = (ListMenuItemView) itemView;
        int showDivider = (this.menu.hasGroupDividers() && itemGroupId != previousGroupId) ? 1 : 0;
        ImageView groupDivider = listItemView.b;
        if (groupDivider != null) {
            // 8 is View.GONE and 0 is View.VISIBLE; the divider is hidden when listItemView.d is
            // true or the group did not change.
            groupDivider.setVisibility((listItemView.d || showDivider == 0) ? 8 : 0);
        }
        MenuItemView menuItemView = (MenuItemView) itemView;
        // When forceIcons is set, listItemView.e and listItemView.c are turned on before the item
        // is bound.
        if (this.forceIcons) {
            listItemView.e = true;
            listItemView.c = true;
        }
        menuItemView.bind(getItem(i));
        return itemView;
    }

    final void updateCheckedPosition() {
        final MenuItem2 checkedItem = this.menu.checkedItem;
        if (checkedItem != null) {
            final ArrayList items = menu.getOverflowItems();
            // The checked item is looked up by identity in the overflow list and the first match
            // wins; a null or absent checked item leaves the position at -1.
            for (int size = items.size(), i = 0; i < size; ++i) {
                if ((MenuItem2) items.get(i) == checkedItem) {
                    checkedPosition = i;
                    return;
                }
            }
        }
        checkedPosition = -1;
    }
}
