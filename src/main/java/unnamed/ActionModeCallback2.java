/*
 * Declares callbacks that receive a SupportActionMode along with its Menu or a clicked MenuItem;
 * two of them return a boolean result and two return nothing.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback2
{
	void onCreateActionMode(SupportActionMode mode, Menu menu);
	
	void onDestroyActionMode(SupportActionMode mode);
	
	boolean onActionItemClicked(SupportActionMode mode, MenuItem item);
	
	boolean onPrepareActionMode(SupportActionMode mode, Menu menu);
}
