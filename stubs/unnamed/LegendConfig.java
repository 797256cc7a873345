// Stand-in for the aplos chart library's legend layout settings (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * How a legend arranges its entries: rows of at most {@link #maxColumns} entries, at most
 * {@link #maxRows} rows ({@link #NO_LIMIT} for none), aligned to the start (-1), centre (0) or
 * end (1).
 */
public class LegendConfig {
    public static final int NO_LIMIT = 0;

    public int maxColumns = NO_LIMIT;
    public int maxRows = NO_LIMIT;
    public int alignment = -1;

    public LegendConfig(Context context) {
        this(context, null);
    }

    public LegendConfig(Context context, AttributeSet attrs) {
    }

    /** Arranges {@code entries} into rows; entries beyond the row limit are left out. */
    public ViewGroup layout(Context context, java.util.List<View> entries) {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        int gravity = alignment < 0 ? Gravity.START : alignment == 0 ? Gravity.CENTER_HORIZONTAL : Gravity.END;
        int perRow = maxColumns == NO_LIMIT ? Math.max(1, entries.size()) : maxColumns;
        LinearLayout row = null;
        for (int i = 0; i < entries.size(); i++) {
            if (i % perRow == 0) {
                if (maxRows != NO_LIMIT && rows.getChildCount() == maxRows) {
                    break;
                }
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(gravity);
                rows.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.addView(entries.get(i));
        }
        return rows;
    }
}
