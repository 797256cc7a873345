// Stand-in for androidx.emoji2 EmojiEditTextHelper (outside library, not rebuilt here).
package unnamed;

import android.widget.EditText;

/** Attaches emoji support to an edit field: a text watcher holding the enabled flag. */
public final class EditTextHelper {
    public final EditorWorkarounds state;
    public final EditText textView;

    public EditTextHelper(EditText editText) {
        this.textView = editText;
        this.state = new EditorWorkarounds();
        editText.addTextChangedListener(state);
    }
}
