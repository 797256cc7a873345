// Stand-in for EmojiEditTextHelper's text watcher (outside library, not rebuilt here).
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches an edit field's text; holds whether emoji processing is on. */
public final class EditorWorkarounds implements TextWatcher {
    public boolean enabled = true;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * This does nothing here, while the androidx watcher processes the changed text with
     * EmojiCompat when it is enabled.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
