package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Provides an interface for containing Rows and Cells.
 */
public interface CellContainer {
  /** Returns the view that can be added to other containers. */
  public View getView();

  /** Notifies container that the dataset may have changed. */
  public void refresh();

  /** Binds the container to a new set of cells and header rows. */
  public void populate(Context context, CellList cells,
      List<CellRenderer> rowItems, DescriptionConfig style,
      SeparatorSource separator);
}
