// Stand-in for appcompat AppCompatDialog (outside library, not rebuilt here).
package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog with an AppCompat delegate for its window. */
public class DialogHost extends Dialog {
    private ConnectionManager delegate;

    public DialogHost(Context context, int theme) {
        super(context, theme);
    }

    public ConnectionManager getDelegate() {
        if (delegate == null) {
            delegate = new ConnectionManager(getContext(), getWindow());
        }
        return delegate;
    }
}
