// Stand-in for the aplos chart library's line series renderer (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each series as a line (and its points, per the options' point mode) through the tree's
 * {@link PathRenderer}; an optional {@link SymbolDrawer} marks the newest point of each series.
 */
public class StyledChartRenderer extends ChartRenderer {
    /** Series colours, used in order unless a series sets its primary colour. */
    private static final int[] PALETTE = {
        Color.parseColor("#4285F4"), Color.parseColor("#DB4437"), Color.parseColor("#F4B400"),
        Color.parseColor("#0F9D58"), Color.parseColor("#AB47BC"), Color.parseColor("#00ACC1")
    };

    public final ViewOptions2 options;
    public SymbolDrawer symbolDrawer;
    private final List<PathRenderer> paths = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final Paint pointPaint = new Paint();

    public StyledChartRenderer(Context context, ViewOptions2 options) {
        super(context);
        this.options = options;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(options.strokeWidth);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setAntiAlias(true);
        if (options.dashed) {
            linePaint.setPathEffect(new DashPathEffect(new float[] {options.padding * 2f, options.padding}, 0));
        }
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
    }

    @Override
    public int colorFor(Series series, int index) {
        ValueAccessor color = series.getAccessorOrDefault(ChartKey.PRIMARY_COLOR, PALETTE[index % PALETTE.length]);
        return ((Number) color.getValue(null, 0, series)).intValue();
    }

    @Override
    public void update(List<Series> series, ScaleConfig domainScale, ScaleConfig measureScale) {
        while (paths.size() < series.size()) {
            PathRenderer path = new PathRenderer();
            path.segmenter = options.rounded ? new RoundedCornerSegmenter() : new ClippedSegmenter();
            path.drawLine = true;
            path.lineWidth = options.strokeWidth;
            path.pointRadius = options.strokeWidth;
            path.pointMode = options.mode;
            path.antiAlias = true;
            paths.add(path);
        }
        while (paths.size() > series.size()) {
            paths.remove(paths.size() - 1);
        }
        colors.clear();
        for (int i = 0; i < series.size(); i++) {
            Series s = series.get(i);
            PathRenderer path = paths.get(i);
            path.lineColor = colorFor(s, i);
            colors.add(path.lineColor);
            path.computeBounds(domainScale, measureScale, s, null, true);
            path.updatePaths(this);
        }
        invalidate();
    }

    /** The point data of the series at {@code index}, as last computed. */
    public PointData pointsOf(int index) {
        return (PointData) paths.get(index).data;
    }

    public int seriesCount() {
        return paths.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            PathRenderer path = paths.get(i);
            linePaint.setColor(path.lineColor);
            canvas.drawPath(path.linePath, linePaint);
            pointPaint.setColor(path.lineColor);
            canvas.drawPath(path.pointPath, pointPaint);
            if (symbolDrawer != null) {
                symbolDrawer.drawLatest(canvas, (PointData) path.data, path.lineColor);
            }
        }
    }
}
