/*
 * Declares the contract a chart uses to obtain its renderer, formatter, axis header and footer
 * renderers, marker and paints, plus a release hook; DefaultStyleFactory implements it with two
 * variants.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

public interface StyleFactory {
  ChartRenderer createRenderer(Context context, ViewOptions2 viewOptions);
  SeriesFormatter createSeriesFormatter();
  LinearScaleRenderer createHeaderView(Context context, AttributeSet attrs, boolean isLeft);
  LinearScaleRenderer createFooterView(Context context, AttributeSet attrs, boolean isLeft);
  Marker createMarker();
  Paint getLabelPaint();
  Paint getDividerPaint();
  Paint getGridPaint();
  TextPaint getTextPaint(Context context);
  void release();
}
