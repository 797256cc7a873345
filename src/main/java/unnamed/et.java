package unnamed;

import android.view.MenuItem;

/** Interface definition for a callback to be invoked when an action mode event occurs. */
public interface et {

  /**
   * Called with the action mode when it ends.
   */
  void F(SupportActionMode mode);

  /**
   * Called when a menu item in the mode is picked; the return value reports whether it was
   * handled.
   */
  boolean J(SupportActionMode mode, MenuItem item);
}
