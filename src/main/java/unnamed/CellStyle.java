package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;

/**
 * Class that holds the style of a cell
 */
public
final class CellStyle {

  public Object source;

  /**
   * The dynamic style.
   */
  public Object dynamicStyleSource;

  public CellStyle(Context context) {
    source = new TextStyle(context);
    // The TextView created here is not kept.
    new TextView(context);
  }

  /**
   * In this form source holds the descriptor, not a TextStyle.
   */
  public CellStyle(ParcelFileDescriptor svgParcel) {
    this.source = svgParcel;
    this.dynamicStyleSource = null;
  }
}
