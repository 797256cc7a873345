// Stand-in for the support-v7 ActionMenuItemView (outside library, not rebuilt here).
package android.support.v7.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.MenuItem2;
import unnamed.MenuItemInvoker;
import unnamed.MenuItemView;
import unnamed.MenuPopupCallback;

/** An action-bar button for a menu item; a tap runs the item through its invoker. */
public class ActionMenuItemView extends TextView implements MenuItemView, View.OnClickListener {
    /** The item shown. */
    public MenuItem2 a;
    /** Runs the item. */
    public MenuItemInvoker b;
    /** Gives access to the presenter's submenu popup. */
    public MenuPopupCallback c;

    public ActionMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void bind(MenuItem2 item) {
        a = item;
        // Only title and visibility are applied; the support view's initialize also sets the
        // item's icon, id and enabled state.
        setText(item.title);
        setVisibility(item.visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (b != null && a != null) {
            b.invokeItem(a);
        }
    }
}
