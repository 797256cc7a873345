package unnamed;

import android.content.Context;
import android.view.View;

/** A cell that renders a text label. */
public final class TextCell extends FixedWidthLayout {
  private final String text;
  private final CellStyle style;

  /** Creates a new instance of this class. */
  public TextCell(String text, CellStyle style) {
    super();
    // A null label is stored as the empty string, so the text view never receives null.
    this.text = DefaultStringifier.stringify(text);
    this.style = style;
  }

  /** Creates a view representing this label. */
  public View createLabelView(Context context, View recycledView) {
    View view = TextViews.createStyledTextView(context, recycledView, text,
        (TextStyle) style.source);
    // The fixed-width layout is applied after styling, so its parameters replace any layout set on
    // a recycled view.
    applyTo(view);
    return view;
  }
}
