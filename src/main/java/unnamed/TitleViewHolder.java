/*
 * Header row holder that binds the test_title text view and stops the row from taking focus in
 * touch mode.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends kf {
    public static final int HEADER_TYPE = 0;
    public final TextView titleView;

    public TitleViewHolder(View titleLayout) {
        super(titleLayout);
        View titleChild = titleLayout.findViewById(R.id.test_title);
        // Throws NullPointerException before the cast if the layout has no test_title view.
        titleChild.getClass();
        titleView = (TextView) titleChild;
        itemView.setFocusableInTouchMode(false);
    }

}
