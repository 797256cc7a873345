package unnamed;

/**
 * Configuration information for a series in a table.
 */
public final class SeriesConfig {

  /**
   * The title/name of the column (series displayed).
   */
  public String title;

  /**
   * The subtitle of the series.
   */
  public String subtitle;

  /**
   * The style (font color, font size, etc) configuration to be used.
   */
  public CellStyle style;

  /**
   * The formatter to be used. It is by default a {@link DefaultStringifier}.
   */
  public Stringifier formatter;

  /**
   * The left/right position in the table. By default set to 0.
   */
  public int position;
  /**
   * The position starts at 0.
   */
  public SeriesConfig() {
    this.formatter = new DefaultStringifier();
    this.position = 0;
  }
}
