// Stand-in for the aplos table library's data entry (outside library, not rebuilt here).
package unnamed;

/** One value of a table: a data row (its map from column name to value) or a described column. */
public final class TableEntry {
    public final Object value;

    public TableEntry(Object value) {
        this.value = value;
    }
}
