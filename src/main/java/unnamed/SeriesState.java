package unnamed;

/**
 * The renderers for a series of the table.
 */
public final class SeriesState {
  /**
   * Renderer without formatter or style for the column.
   */
  private final CellRenderer labelRenderer;
  /**
   * Renders the value cells of the column.
   */
  public final CellRenderer valueRenderer;
  /**
   * Renders the column title.
   */
  public final TextCell gridRenderer;

  /**
   * The configuration being used for rendering.
   */
  public final ColumnSpec config;

  public int offset;

  /**
   * The value last passed to {@link #setIndex}, which is also applied as the renderers' width.
   */
  public int index;

  public int size;


  public SeriesState(ColumnSpec config, CellStyle styles) {
    this.config = config;
    String seriesName = config.columnName;

    Stringifier valueFormatter = config.valueFormatter;

    CellStyle cellStyle = config.cellRenderer;
    this.valueRenderer = new CellRenderer(seriesName, valueFormatter,
        cellStyle);
    // The label renderer has no formatter or style.
    this.labelRenderer = new CellRenderer(seriesName, null, null);
    this.gridRenderer = new TextCell(config.title, styles);
  }

  /**
   * The index is also set as the width of all three renderers.
   */
  public final void setIndex(int index) {
    this.index = index;
    valueRenderer.width = index;
    labelRenderer.width = index;
    gridRenderer.width = index;
  }
}
