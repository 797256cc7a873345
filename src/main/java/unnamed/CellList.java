package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * List of rows of data.
 */
public final class CellList implements Iterable<CallbackWrapper> {
  final List items;

  public CellList(List items) {
    this.items = items;
  }

  public int size() {
    return items.size();
  }

  public List seriesNames() {
    if (items.isEmpty()) {
      return new ArrayList<>();
    }
    // Names come only from the first item's map keys, so keys present only in later rows are left
    // out; HashSet order is unspecified.
    Set names = new HashSet<>(((Map) ((TableEntry) items.get(0)).value).keySet());
    return new ArrayList<>(names);
  }

  /** Returns a new entry in this list based on the raw data below. */
  public CallbackWrapper getEntry(int index) {
    // A new wrapper is built on every call, so two calls for the same index return different
    // objects.
    return new CallbackWrapper((TableEntry) items.get(index), null);
  }

  @Override
  public Iterator<CallbackWrapper> iterator() {
    return new CellIterator(this, items);
  }
}
