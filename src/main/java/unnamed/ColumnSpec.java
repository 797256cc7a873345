package unnamed;

/** A single column that appears in a CellList. */
public final class ColumnSpec {
  /** The name of this column. */
  public final String columnName;

  /** The title of this column; falls back to the column name. */
  public final String title;

  /** The default formatter for converting the cell values into text. */
  public final Stringifier valueFormatter;

  /** The default renderer for rendering the cell value. */
  public final CellStyle cellRenderer;

  /** Weight of this column. */
  public final int weight;

  /** Order of this column within an accessibility announcement. */
  public final int a11yOrder;

  /** The default header for this cell. */
  public final Stringifier header;

  /** Creates a ColumnSpec from a SeriesConfig. */
  public ColumnSpec(SeriesConfig config) {
    // The column name comes from the config title, so two configs with the same title give columns
    // that cannot be told apart by name.
    this.columnName = config.title;
    this.title = config.subtitle != null ? config.subtitle : config.title;
    this.valueFormatter = config.formatter;
    this.cellRenderer = config.style;
    this.weight = config.position;
    // Every column gets the same accessibility order, so sorting by ENTRY_ORDER keeps their
    // relative order unchanged.
    this.a11yOrder = 100;

    // Construct the header from the column's title and default formatter.
    this.header = new NamedFormatter(title, valueFormatter);
  }

  @Override
  public String toString() {
    // The width is always printed as "0" and is not read from any field.
    return String.format(
        "{columnName: %s, title: %s, width: %s, weight: %d, a11yOrder: %d}",
        columnName, title, "0", weight, a11yOrder);
  }
}
