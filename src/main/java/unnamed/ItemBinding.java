package unnamed;

/**
 * Computes and holds the data that is often used in the row.
 */
final class ItemBinding {

  /**
   * Index of the item in the table.
   */
  public final int index;

  /**
   * Its seriesName selects the value within the data source.
   */
  final CellRenderer owner;

  /**
   * Data where the value is passed from.
   */
  public final CallbackWrapper dataSource;

  /**
   * The label. Cached for performance.
   */
  public String label;
  public ItemBinding(CellRenderer owner, int index, CallbackWrapper dataSource) {
    this.owner = owner;
    this.index = index;
    this.dataSource = dataSource;
  }

  /**
   * Returns the value at the index for this series.
   */
  public final Object resolveValue() {
    // Reads the owner's series from the row's data.
    return dataSource.getMapValue(owner.seriesName);
  }

}
