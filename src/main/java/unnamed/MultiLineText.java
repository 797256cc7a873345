package unnamed;

import android.text.TextPaint;

import java.util.regex.Pattern;

/**
 * A {@link CharSequence} that also keeps its text split into lines, so that the work of
 * separating it is done once.
 */
public final class MultiLineText implements CharSequence {

  /**
   * Only line feeds split; a carriage return stays inside the line.
   */
  private static final Pattern NEWLINE_PATTERN = Pattern.compile("\n");

  public int measuredWidth;

  public int measuredHeight;

  public int startOffset;

  public int lineSpacing;

  public final TextPaint paint = new TextPaint();

  private final CharSequence source;

  /**
   * The lines of the text, split at each line break.
   */
  public final String[] lines;

  /**
   * One value for each line.
   */
  public final float[] lineWidths;

  public MultiLineText(CharSequence output) {
    Preconditions.checkNotNull(output);
    this.source = output;
    // String.split drops trailing empty strings, so trailing line breaks add no lines.
    this.lines = NEWLINE_PATTERN.split(output);
    // One width slot for each split line, all 0 until measured.
    this.lineWidths = new float[lines.length];
  }

  /**
   * Treats the provided {@link CharSequence} as a {@link MultiLineText} by
   * returning it directly if it is an instance of one and otherwise wrapping it
   * with an instance.
   */
  public static MultiLineText wrap(CharSequence output) {
    // Null stays null rather than being wrapped.
    if (output == null) {
      return null;
    }
    if (output instanceof MultiLineText) {
      return (MultiLineText) output;
    } else {
      return new MultiLineText(output);
    }
  }

  /**
   * Character access goes to the unsplit source text.
   */
  @Override
  public final char charAt(int index) {
    return source.charAt(index);
  }

  @Override
  public final int length() {
    return source.length();
  }

  @Override
  public final CharSequence subSequence(int start, int end) {
    return source.subSequence(start, end);
  }

  @Override
  public final String toString() {
    return source.toString();
  }

}
