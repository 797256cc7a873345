// Stand-in for androidx NestedScrollView (outside library, not rebuilt here).
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A vertical scroll container (nested scrolling comes from the platform ScrollView). */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        // Unlike the real class, this constructor leaves nested scrolling off.
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
