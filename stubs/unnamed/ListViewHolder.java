// Stand-in for appcompat MenuPopupWindow / ListPopupWindow (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.widget.ListView;

/** A popup window showing a list; holds the list view. */
public class ListViewHolder {
    public ListView listView;

    public ListViewHolder(Context context) {
        this.listView = new ListView(context);
    }
}
