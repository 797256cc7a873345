// Stand-in for androidx.emoji2 EmojiInputConnection (outside library, not rebuilt here).
package unnamed;

import android.text.Editable;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

/** An input connection of a text view that deletes a whole emoji span at once. */
public final class WrappedInputConnection extends InputConnectionWrapper {
    private final TextView textView;

    public WrappedInputConnection(TextView textView, InputConnection target) {
        super(target, false);
        this.textView = textView;
    }

    /**
     * Unlike androidx, which deletes the widened range itself via EmojiCompat, this stub just
     * widens the lengths over whole DeletableSpans and passes them on.
     */
    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        CharSequence text = textView.getText();
        if (text instanceof Editable) {
            Editable editable = (Editable) text;
            int selStart = android.text.Selection.getSelectionStart(editable);
            int selEnd = android.text.Selection.getSelectionEnd(editable);
            if (selStart >= 0 && selStart == selEnd) {
                int from = Math.max(0, selStart - beforeLength);
                int to = Math.min(editable.length(), selEnd + afterLength);
                for (DeletableSpan span : editable.getSpans(from, to, DeletableSpan.class)) {
                    from = Math.min(from, editable.getSpanStart(span));
                    to = Math.max(to, editable.getSpanEnd(span));
                }
                beforeLength = selStart - from;
                afterLength = to - selEnd;
            }
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
