/*
 * Builds the renderers, series formatter, marker and paints a chart draws with, and the final
 * variant field picks one of two styles. Zero adds a symbol drawer, axis paddings and larger text,
 * while any other value gives plainer objects with smaller sizes and a compact marker. Header and
 * footer axes read their tick limits and label size from the AXIS styled attributes, then get a
 * start or end layout depending on the side. Paints are created on first request and cached in
 * fields, and the grid paint copies the divider paint.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class DefaultStyleFactory implements StyleFactory {
   
   /**
    * Fixed at construction, so each cached paint is always built by the same branch that later
    * returns it.
    */
   private final int variant;

   public DefaultStyleFactory(int variant) {
     this.variant = variant;
   }
   
   /*
    * Standard layout modifications.
    */
   private static final void applyBarLayoutStart(BaseChartRenderer renderer) {
     // Orientation 3 with full parent width and wrapped height; the header uses it for a left axis
     // and the footer for a right axis.
     renderer.orientation = 3;
     GridLayoutParams params = new GridLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
         LinearLayout.LayoutParams.WRAP_CONTENT, (byte) 16, -10);
     params.normalize();
     renderer.setLayoutParams(params);
   }
   
   private static final void applyBarLayoutEnd(BaseChartRenderer renderer) {
     // Orientation 4 with wrapped width and full parent height; used for a right header axis and a
     // left footer axis.
     renderer.orientation = 4;
     GridLayoutParams params = new GridLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
         LinearLayout.LayoutParams.MATCH_PARENT, (byte) 1, -10);
     params.normalize();
     renderer.setLayoutParams(params);
   }
   
   private static final void applyBarLayoutStartAlt(BaseChartRenderer renderer) {
     // Same orientation and parameters as applyBarLayoutStart; only the nonzero variant calls it.
     renderer.orientation = 3;
     GridLayoutParams params = new GridLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
         LinearLayout.LayoutParams.WRAP_CONTENT, (byte) 16, -10);
     params.normalize();
     renderer.setLayoutParams(params);
   }
   
   private static final void applyBarLayoutEndAlt(BaseChartRenderer renderer) {
     // Same orientation and parameters as applyBarLayoutEnd; only the nonzero variant calls it.
     renderer.orientation = 4;
     GridLayoutParams params = new GridLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
         LinearLayout.LayoutParams.MATCH_PARENT, (byte) 1, -10);
     params.normalize();
     renderer.setLayoutParams(params);
   }

  @Override
  public final ChartRenderer createRenderer(Context context, ViewOptions2 viewOptions) {
    // The nonzero variant returns a renderer with no symbol drawer assigned here.
    if (variant != 0) {
      return new StyledChartRenderer(context, viewOptions);
    }
    StyledChartRenderer renderer = new StyledChartRenderer(context, viewOptions);
    // The drawer is built around the renderer it will be attached to, then stored back on that
    // same renderer.
    SymbolDrawer markerDrawer = new SymbolDrawer(renderer);
    Preconditions.checkNotNull(markerDrawer, "symbolDrawer");
    renderer.symbolDrawer = markerDrawer;
    return renderer;
  }

  @Override
  public final SeriesFormatter createSeriesFormatter() {
    if (variant != 0) return new DefaultSeriesFormatter();
    return new DefaultSeriesFormatter();
  }
  
  @Override
  public final LinearScaleRenderer createHeaderView(Context context,
      AttributeSet attrs,
      boolean isLeft) {
    if (variant != 0) {
      LinearScaleRenderer se = new LinearScaleRenderer(context);
      TickCalculator ticks = new TickCalculator();
      // Used only when the styled attribute at index 7 is absent: a right axis then allows 4
      // ticks, a left axis 0.
      int defaultMaxTicks = 0;
      if (!isLeft) defaultMaxTicks = 4;
      // The TypedArray is recycled right after its two values are read and must not be used
      // afterwards.
      TypedArray tArray = context.obtainStyledAttributes(attrs, StyleableArrays.AXIS, 0, 0);
      ticks.setMaxTicks(tArray.getInt(7, defaultMaxTicks));
      ticks.includeZero = tArray.getBoolean(8, true);
      tArray.recycle();
      se.tickCalculator = ticks;
      se.refresh();
      se.setTickFormatter(new TickFormatter());
      if (!isLeft) {
        applyBarLayoutEndAlt(se);
      }
      else {
        applyBarLayoutStartAlt(se);
      }
      return se;
    }
    Context context2 = context;
    LinearScaleRenderer se = new LinearScaleRenderer(context2);
    TickCalculator ticks = new TickCalculator();
    int defaultMaxTicks = 0;
    if (!isLeft) defaultMaxTicks = 4;
    TypedArray tArray = context2.obtainStyledAttributes(attrs, StyleableArrays.AXIS, 0, 0);
    ticks.setMaxTicks(tArray.getInt(7, defaultMaxTicks));
    ticks.includeZero = tArray.getBoolean(8, true);
    tArray.recycle();
    se.tickCalculator = ticks;
    // Only the zero variant sets this holder, and it does so before refresh(); the padding changes
    // that follow come after refresh().
    se.toggle = new BooleanHolder(false);
    se.refresh();
    se.setTickFormatter(new TickFormatter());
    AxisStyle style = se.axisStyle;
    style.labelPadding = 0;
    // The int cast drops the fraction of the converted size, so 13.5 becomes 13.
    style.tickPadding = (int) ChartUtils.dpToPx(context2, 6.0F);
    if (!isLeft) {
      applyBarLayoutEnd(se);
    }
    else {
      applyBarLayoutStart(se);
    }
    return se;
  }
  
  @Override
  public final LinearScaleRenderer createFooterView(Context context,
      AttributeSet attrs,
      boolean isLeft) {
    if (variant != 0) {
      LinearScaleRenderer se = new LinearScaleRenderer(context);
      
      TickCalculator ticks = new TickCalculator();
      // Footers leave zero out of the tick range and unlock the scale before the calculator is
      // attached and refreshed.
      ticks.includeZero = false;
      se.unlockScale();
      se.tickCalculator = ticks;
      se.refresh();
      TypedArray tArray = context.obtainStyledAttributes(attrs, StyleableArrays.AXIS, 0, 0);
      // Unlike the header, the max tick count defaults to 0 on both sides and is set after
      // refresh(); label size falls back to 10 dp here and 12 dp in the zero variant.
      ticks.setMaxTicks(tArray.getInt(6, 0));
      se.setLabelSize(tArray.getDimensionPixelSize(5, (int) ChartUtils.dpToPx(context, 10.0F)));
      tArray.recycle();
      // The side mapping is the reverse of the header's: a right footer gets the start layout, a
      // left footer the end layout.
      if (!isLeft) {
        applyBarLayoutStartAlt(se);
      }
      else {
        applyBarLayoutEndAlt(se);
      }
      return se;
    }
    LinearScaleRenderer se = new LinearScaleRenderer(context);
    TickCalculator ticks = new TickCalculator();
    ticks.includeZero = false;
    se.unlockScale();
    se.tickCalculator = ticks;
    se.refresh();
    AxisStyle style = se.axisStyle;
    style.labelPadding = (int) ChartUtils.dpToPx(context, 3.0F);
    style.tickPadding = (int) ChartUtils.dpToPx(context, 6.0F);
    TypedArray tArray = context.obtainStyledAttributes(attrs, StyleableArrays.AXIS, 0, 0);
    ticks.setMaxTicks(tArray.getInt(6, 0));
    se.setLabelSize(tArray.getDimensionPixelSize(5, (int) ChartUtils.dpToPx(context, 12.0F)));
    tArray.recycle();
    if (!isLeft) {
      applyBarLayoutStart(se);
    }
    else {
      applyBarLayoutEnd(se);
    }
    return se;
  }

  @Override
  public final Marker createMarker() {
    if (variant != 0) return new Marker(MarkerStyle.COMPACT);
    return new Marker(MarkerStyle.STANDARD);
  }

  private Paint labelPaint;
  @Override
  public final Paint getLabelPaint() {
    if (variant != 0) {
      // Built once on first call and reused; this variant uses a smaller text size (10 dp against
      // 12 dp) and a different colour.
      if (labelPaint == null) {
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.parseColor("#707070"));
        labelPaint.setTextSize(ChartUtils.dpToPx(null, 10.0F));
      }
      return labelPaint;
    }
    if (labelPaint == null) {
      labelPaint = new Paint();
      labelPaint.setAntiAlias(true);
      labelPaint.setColor(Color.parseColor("#9E9E9E"));
      labelPaint.setTextSize(ChartUtils.dpToPx(null, 12.0F));
    }
    return labelPaint;
  }

  private Paint dividerPaint;
  @Override
  public final Paint getDividerPaint() {
    if (variant != 0) {
      if (dividerPaint == null) {
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#EFEFEF"));
        dividerPaint.setStrokeWidth(ChartUtils.dpToPx(null, 1.0F));
      }
      return dividerPaint;
    }
    if (dividerPaint == null) {
      dividerPaint = new Paint();
      dividerPaint.setColor(Color.parseColor("#E0E0E0"));
      dividerPaint.setStrokeWidth(ChartUtils.dpToPx(null, 1.0F));
    }
    return dividerPaint;
  }

  private Paint gridPaint;
  @Override
  public final Paint getGridPaint() {
    if (variant != 0) {
      if (gridPaint == null) {
        // Copying the divider paint makes the grid inherit its 1 dp stroke width, so only the
        // colour changes; the call also creates the divider paint if needed.
        gridPaint = new Paint(getDividerPaint());
        gridPaint.setColor(Color.parseColor("#DCDCDC"));
      }
      return gridPaint;
    }
    if (gridPaint == null) {
      gridPaint = new Paint(getDividerPaint());
      gridPaint.setColor(Color.parseColor("#9E9E9E"));
    }
    return gridPaint;
  }

  private TextPaint textPaint;
  @Override
  public final TextPaint getTextPaint(Context context) {
    if (variant != 0) {
      if (textPaint == null) {
        textPaint = new TextPaint();
      }
      // Size is recomputed on every call from the given context, so a font-scale change applies on
      // the next call; for example 12 dp at fontScale 1.5 gives the pixels of 18 dp.
      final float textSize = ChartUtils.dpToPx(context, 12.0F) * context.getResources().getConfiguration().fontScale;
      textPaint.setTextSize(textSize);
      // Colour is also reset on each call, overriding any change a caller made to the shared
      // cached paint.
      textPaint.setColor(Color.parseColor("#707070"));
      return textPaint;
    }
    if (textPaint == null) {
      textPaint = new TextPaint();
      // Only the zero variant turns on anti-aliasing, and only when the paint is first created.
      textPaint.setAntiAlias(true);
    }
    final float textSize = ChartUtils.dpToPx(context, 14.0F) * context.getResources().getConfiguration().fontScale;
    textPaint.setTextSize(textSize);
    textPaint.setColor(Color.parseColor("#838383"));
    return textPaint;
  }
  
  @Override
  public final void release() {}
}
