// Stand-in for androidx.emoji2 EmojiSpan (outside library, not rebuilt here).
package unnamed;

import android.text.style.ReplacementSpan;

/** Marks the text of one emoji, deleted as a whole. */
public abstract class DeletableSpan extends ReplacementSpan {
}
