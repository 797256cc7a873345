/*
 * Holds the state of an alert-style dialog: the host dialog and its window, views for the title,
 * icon, message, list and custom content, three buttons, and style resource ids read once at
 * construction. The constructor resolves those ids from alertDialogStyle through a TypedArray and
 * asks the host's delegate for window feature 1. setTitle keeps the title in a field, pushes it to
 * the title view when one exists, and always pushes it to the window. The two static helpers pick
 * a container view and size a button for a shared row.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class DialogController {
    public final Context context;
    public final DialogHost dialog;
    public final Window window;
    public CharSequence title;
    public ListView listView;
    Button negativeButton;
    Button neutralButton;
    Button positiveButton;
    public int selectedIndex = 0;
    public int selectedPosition = -1;
    NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customView;
    public ListAdapter adapter;
    public final Handler handler;
    public final View.OnClickListener buttonClickListener = new ClickListener(this, 1);
    public final int themeTitleRes;
    public final int themeIconRes;
    public final int themeMessageRes;
    public final int themeListRes;
    public final int themeButtonRes;
    public final boolean themeShowTitle;

    public DialogController(Context context, DialogHost dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.handler = new DialogHandler(dialog);
        // Resource ids at indices 0, 2, 4, 7 and 3 fill the theme*Res fields, and each becomes 0
        // when its attribute is unset. The boolean at index 6 defaults to true.
        TypedArray array = context.obtainStyledAttributes(null, StyleableArrays.attrsListItem, R.attr.alertDialogStyle, 0);
        this.themeTitleRes = array.getResourceId(0, 0);
        this.themeIconRes = array.getResourceId(2, 0);
        this.themeMessageRes = array.getResourceId(4, 0);
        array.getResourceId(5, 0);
        this.themeListRes = array.getResourceId(7, 0);
        this.themeButtonRes = array.getResourceId(3, 0);
        this.themeShowTitle = array.getBoolean(6, true);
        array.getDimensionPixelSize(1, 0);
        // Recycling comes last because a TypedArray must not be read after recycle. Every value is
        // copied out before this point.
        array.recycle();
        dialog.getDelegate().requestWindowFeature(1);
    }

    public final void setTitle(CharSequence charSequence) {
        // The title is stored even while titleView is null, so it stays available after this call.
        this.title = charSequence;
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
        this.window.setTitle(charSequence);
    }

    /**
     * If the first view is null, the second is returned, inflated first when it is a ViewStub.
     * Otherwise the second view is removed from its parent and the first is returned, inflated
     * when it is a stub. A result that is not a ViewGroup throws ClassCastException.
     */
    public static final ViewGroup selectViewGroup(View scrollView, View buttonGroup) {
        if (scrollView == null) {
            return (ViewGroup) (buttonGroup instanceof ViewStub ? ((ViewStub) buttonGroup).inflate() : buttonGroup);
        }
        if (buttonGroup != null) {
            ViewParent parent = buttonGroup.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(buttonGroup);
            }
        }
        return (ViewGroup) (scrollView instanceof ViewStub ? ((ViewStub) scrollView).inflate() : scrollView);
    }

    /**
     * The button must already carry LinearLayout.LayoutParams, or the cast throws. Weight 0.5
     * gives two such buttons in one row equal shares of its spare width.
     */
    public static final void makeButtonEqualWeight(Button button) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        layoutParams.gravity = 1;
        layoutParams.weight = 0.5f;
        button.setLayoutParams(layoutParams);
    }
}
