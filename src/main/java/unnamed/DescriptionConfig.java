package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Settings for describing a row of data in a CellList.
 */
public final class DescriptionConfig {
  /**
   * Orders entries by the accessibility order of their column.
   */
  public static final Comparator<TableEntry> ENTRY_ORDER = new Comparator<TableEntry>() {
    @Override
    public int compare(TableEntry a, TableEntry b) {
      // Subtracting the orders gives the right sign only while they stay small enough not to
      // overflow int.
      return ((ColumnSpec) a.value).a11yOrder - ((ColumnSpec) b.value).a11yOrder;
    }
  };

  // The column entries to include, in order.
  public List entries;
  public final String separator;

  public DescriptionConfig() {
    // One space joins the descriptions of the columns.
    separator = " ";
  }
}
