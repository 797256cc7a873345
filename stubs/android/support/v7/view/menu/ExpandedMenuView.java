// Stand-in for the support-v7 ExpandedMenuView (outside library, not rebuilt here).
package android.support.v7.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import unnamed.Menu2;
import unnamed.MenuView;

/** A list showing all items of a menu. */
public class ExpandedMenuView extends ListView implements MenuView {
    private Menu2 menu;

    public ExpandedMenuView(Context context, AttributeSet attrs) {
        // No row-click handling, unlike the support view.
        super(context, attrs);
    }

    @Override
    public void initialize(Menu2 menu) {
        this.menu = menu;
    }
}
