/*
 * List adapter over a menu's visible items that leaves out the checked item and shifts every
 * position at or after it up by one. The excluded position is recomputed on construction and
 * before every change notification, so the count and lookups agree with the menu.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class FilteredDeviceListAdapter extends BaseAdapter {

  final ExpandedMenuPresenter host;

  public FilteredDeviceListAdapter(ExpandedMenuPresenter host) {
    this.host = host;
    // The -1 field initializer runs before this constructor body, so the position found here is
    // kept.
    updateExcludedPosition();
  }

  // Position of the checked item, which is left out of the list; -1 if there is none.
  private int excludedPosition = -1;

  @Override
  public MenuItem2 getItem(int position) {
    ArrayList<MenuItem2> visibleItems = host.menu.getVisibleItems();
    // With five visible items and the checked one at 2, getCount gives 4, position 1 maps to item
    // 1 and position 2 maps to item 3.
    if (excludedPosition >= 0 && position >= excludedPosition) {
      ++position;
    }
    return visibleItems.get(position);
  }

  @Override
  public int getCount() {
    ArrayList<MenuItem2> visibleItems = host.menu.getVisibleItems();
    int size = visibleItems.size();
    return excludedPosition < 0 ? size : size - 1;
  }

  void updateExcludedPosition() {
    Menu2 menu = host.menu;
    MenuItem2 item = menu.checkedItem;
    if (item != null) {
      ArrayList<MenuItem2> visibleItems = menu.getVisibleItems();
      int size = visibleItems.size();
      for (int i = 0; i < size; ++i) {
        if (visibleItems.get(i) == item) {
          excludedPosition = i;
          return;
        }
      }
    }
    // Reached when nothing is checked or the checked item is not visible, so no item is left out.
    excludedPosition = -1;
  }

  @Override
  public long getItemId(int position) {
    // The id is the filtered position, so the same item's id shifts when the checked item changes.
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    if (view == null) {
      view = host.inflater.inflate(R.layout.list_menu_item_layout, parent, false);
    }
    MenuItemView itemView = (MenuItemView) view;
    MenuItem2 item = getItem(position);
    itemView.bind(item);
    return view;
  }

  @Override
  public void notifyDataSetChanged() {
    updateExcludedPosition();
    super.notifyDataSetChanged();
  }
}
