/*
 * Prepares a centered, multi-line TextView for a text cell, styling it from a TextStyle.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A helper for creating views that display text. */
public final class TextViews {
  private static final ViewGroup.LayoutParams WRAP_CONTENT = new ViewGroup.
      LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

  /** Reuses the given view if it is a TextView, else creates one, and styles it. */
  public static View createStyledTextView(Context context, View view, String text, TextStyle style) {
    // A null or non-TextView recycled view is discarded for a new TextView, so callers must use
    // the returned view.
    TextView textView = view instanceof TextView ? (TextView) view : new TextView(context);
    textView.setText(text);
    textView.setTextSize(12.0f);
    textView.setTypeface(style.typeface);
    textView.setGravity(Gravity.CENTER);
    textView.setTextAlignment(TextView.TEXT_ALIGNMENT_INHERIT);
    // The background comes from style.textColor, and the glyph color comes from style.strokeColor.
    textView.setBackgroundColor(style.textColor);
    textView.setTextColor(style.strokeColor);
    textView.setPadding(style.paddingLeft, style.paddingTop,
        style.paddingRight, style.paddingBottom);
    textView.setMaxLines(100);
    textView.setMinLines(1);
    textView.setLineSpacing(0, 1.0f);
    // Wrapping without ellipsis lets the text grow up to the 100-line cap set above.
    textView.setSingleLine(false);
    textView.setEllipsize(null);
    return textView;
  }
}
