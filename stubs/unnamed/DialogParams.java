// Stand-in for appcompat AlertController.AlertParams (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

/** What an alert dialog is built from. */
public class DialogParams {
    public final Context context;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onClickListener;
    public View customTitleView;
    public CharSequence title;
    public Drawable icon;
    public DialogInterface.OnKeyListener onKeyListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
