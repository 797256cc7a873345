// Stand-in for the appcompat ActionMode (outside library, not rebuilt here).
package unnamed;

import android.view.Menu;

/** A contextual mode that replaces the action bar with its own menu until finished. */
public abstract class SupportActionMode {
    public abstract Menu getMenu();

    public abstract void finish();
}
