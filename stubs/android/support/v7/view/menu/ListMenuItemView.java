// Stand-in for the support-v7 ListMenuItemView (outside library, not rebuilt here).
package android.support.v7.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.MenuItem2;
import unnamed.MenuItemView;

/** A list row showing a menu item's icon and title, with an optional group divider above. */
public class ListMenuItemView extends LinearLayout implements MenuItemView {
    /** Group divider image, or null. */
    public ImageView b;
    /** Whether icons are forced on. */
    public boolean c;
    /** Whether the divider is never shown. */
    public boolean d;
    /** Whether room is kept for an icon. */
    public boolean e;
    private final TextView titleView;
    private final ImageView iconView;

    public ListMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        addView(iconView);
        addView(titleView);
    }

    @Override
    public void bind(MenuItem2 item) {
        // Only title, icon and visibility are applied; the support view also shows the check mark,
        // shortcut and enabled state.
        titleView.setText(item.title);
        iconView.setImageDrawable(item.icon);
        iconView.setVisibility(item.icon != null || c || e ? VISIBLE : GONE);
        setVisibility(item.visible ? VISIBLE : GONE);
    }
}
