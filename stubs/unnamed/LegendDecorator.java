// Stand-in for the aplos chart library's legend entry maker (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Makes a legend entry: the series symbol followed by its name. */
public class LegendDecorator {
    private final int symbolSize;
    private final int spacing;

    public LegendDecorator(Context context) {
        symbolSize = (int) ChartUtils.dpToPx(context, 16f);
        spacing = (int) ChartUtils.dpToPx(context, 8f);
    }

    /** A square swatch, or the renderer's symbol when a drawer is given. */
    private static final class SymbolView extends View {
        private final int color;
        private final SymbolDrawer drawer;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF box = new RectF();

        SymbolView(Context context, int color, SymbolDrawer drawer) {
            super(context);
            this.color = color;
            this.drawer = drawer;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            box.set(0, 0, getWidth(), getHeight());
            if (drawer != null) {
                drawer.drawSymbol(canvas, box, color);
            } else {
                paint.setColor(color);
                canvas.drawRect(box, paint);
            }
        }
    }

    public View createEntry(Context context, CharSequence label, int color, SymbolDrawer drawer) {
        LinearLayout entry = new LinearLayout(context);
        entry.setOrientation(LinearLayout.HORIZONTAL);
        entry.setGravity(Gravity.CENTER_VERTICAL);
        entry.setPadding(0, spacing / 2, spacing, spacing / 2);
        SymbolView symbol = new SymbolView(context, color, drawer);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(symbolSize, symbolSize);
        params.setMarginEnd(spacing / 2);
        entry.addView(symbol, params);
        TextView text = new TextView(context);
        text.setText(label);
        entry.addView(text);
        return entry;
    }
}
