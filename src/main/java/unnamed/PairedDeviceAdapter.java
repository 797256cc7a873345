/*
 * List adapter over items, each shown as its label and address in one text row; labels are looked
 * up by address in the labels map.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PairedDeviceAdapter extends BaseAdapter {
  public final List items = new ArrayList();
  public final Map labels = new HashMap();
  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports ID 0, so callers cannot tell rows apart by ID.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
    }
    // An address missing from labels makes the label part of the text print as null.
    String address = ((ConsoleItem) items.get(position)).getAddress();
    ((TextView)convertView.findViewById(android.R.id.text1))
        .setText(String.format("%s (%s)", labels.get(address), address));
    return convertView;
  }
}
