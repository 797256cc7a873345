// Stand-in for the aplos chart library's axis drawing context (outside library, not rebuilt here).
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

/** What tick generators need to place labels: the axis style and a label measurer. */
public class AxisRenderContext {
    /** Measures multi-line labels drawn with a paint. */
    public static final class TextMeasurer {
        /**
         * Measures each line of {@code text} (stored in the text's line widths and measured size)
         * and returns the label box relative to its anchor for the given alignment.
         */
        public LabelMetrics measure(MultiLineText text, TextPaint paint, Paint.Align align,
                int rotation, int unused) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            float lineHeight = fm.descent - fm.ascent;
            float width = 0f;
            for (int i = 0; i < text.lines.length; i++) {
                text.lineWidths[i] = paint.measureText(text.lines[i]);
                width = Math.max(width, text.lineWidths[i]);
            }
            float height = lineHeight * text.lines.length;
            text.measuredWidth = (int) Math.ceil(width);
            text.measuredHeight = (int) Math.ceil(height);
            LabelMetrics metrics = new LabelMetrics();
            metrics.width = width;
            metrics.height = height;
            metrics.textWidth = text.measuredWidth;
            metrics.textHeight = text.measuredHeight;
            if (align == Paint.Align.CENTER) {
                metrics.leftOffset = -width / 2f;
            } else if (align == Paint.Align.RIGHT) {
                metrics.leftOffset = -width;
            } else {
                metrics.leftOffset = 0f;
            }
            metrics.topOffset = -height / 2f;
            return metrics;
        }
    }

    public final AxisStyle style;
    public final TextMeasurer textMeasurer = new TextMeasurer();

    public AxisRenderContext(AxisStyle style) {
        this.style = style;
    }

    /**
     * Text alignment of labels for an axis position: centred under or over horizontal axes (1 top,
     * 3 bottom), right-aligned on a left axis (4), left-aligned on a right axis (2).
     */
    public static Paint.Align alignmentFor(int position, int unused) {
        switch (position) {
            case 2:
                return Paint.Align.LEFT;
            case 4:
                return Paint.Align.RIGHT;
            default:
                return Paint.Align.CENTER;
        }
    }

    /** Label rotation in degrees for an axis position; labels are drawn upright. */
    public static float rotationFor(int position, int unused) {
        return 0f;
    }
}
