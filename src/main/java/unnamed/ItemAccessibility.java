/*
 * Gives a view a text description and an item count, with mode choosing the behaviour. Mode 0 uses
 * the view's own content description and a count of 0. Any other mode treats the view as a
 * BaseConfigView, builds the text from its entries' source titles, and reports a count of 10.
 */
package unnamed;

import android.view.View;

import java.util.Collections;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ItemAccessibility implements ItemSummary {
	
	private final int mode;
	private final View view;

	public ItemAccessibility(View v, int mode) {
		this.mode = mode;
		this.view = v;
	}
	
	@Override
	public final String getDescription() {
		switch (mode) {
			case 0:
				// Throws a NullPointerException when the view has no content description.
				return this.view.getContentDescription().toString();
				
			default:
				BaseConfigView lc = (BaseConfigView)view;
				Set labels = new HashSet();
				Iterator iterator = Collections.unmodifiableList(lc.entries).iterator();
				while (iterator.hasNext()) {
					ScopeEntry scopeEntry = (ScopeEntry) iterator.next();
					CharSequence description = lc.findSource(scopeEntry.key).getTitle();
					if (description != null) {
						labels.add(description);
					}
				}
				// Distinct non-null titles decide the text: two or more give the all-facets
				// string, and exactly one is formatted into the amount string. Two entries sharing
				// one title count once.
				if (labels.size() > 1) {
					return lc.getContext().getString(R.string.s_all_facets);
				}
				if (labels.size() == 1) {
					return MessageFormat.format(lc.getContext().getString(R.string.s_amount), labels.iterator().next());
				}
				return lc.getContext().getString(R.string.s_select_facet);
		}
	}

	@Override
	public final int getItemCount() {
		switch (mode) {
			case 0:
				View view = this.view;
				if (view.getLayoutParams() instanceof GridLayoutParams) {
					GridLayoutParams layoutParam = (GridLayoutParams) view.getLayoutParams();
				}
				return 0;
				
			default:
				return 10;
		}
		
	}
}
