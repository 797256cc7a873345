/*
 * Supplies minimum and maximum value specs plus a list of items.
 */
package unnamed;

import java.util.List;

public interface RangeProvider {
    ValueSpec getMin();
    ValueSpec getMax();
    List getItems();
}
