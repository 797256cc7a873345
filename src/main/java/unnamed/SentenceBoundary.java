/*
 * Holds the sentence-ending characters as boxed Characters: period, exclamation mark, question
 * mark, colon and newline. It also sends a subtree-changed accessibility event that names the
 * group as both source and changed child.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import java.util.HashSet;
import java.util.Set;

public final class SentenceBoundary {

	public static final Set sentenceEnds = new HashSet<>();

	static {
		sentenceEnds.add('.');
		sentenceEnds.add('!');
		sentenceEnds.add('?');
		sentenceEnds.add(':');
		sentenceEnds.add('\n');
	}
	
	public static void notifySubtreeChanged(ViewGroup viewGroup) {
		viewGroup.notifySubtreeAccessibilityStateChanged(viewGroup, viewGroup, AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE);
	}
}
