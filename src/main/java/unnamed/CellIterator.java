package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** An iterator over entries of a {@code CellList}. */
final class CellIterator implements Iterator<CallbackWrapper> {
  final CellList owner;
  final List items;
  private int index;

  /** Creates a new iterator for a {@link CellList}. */
  public CellIterator(CellList owner, List items) {
    this.items = items;
    this.owner = owner;
    this.index = 0;
  }

  /** Returns true if this iterator has not reached the end yet. */
  @Override
  public boolean hasNext() {
    // The size is read on every call, so changes to the backing list affect where iteration ends.
    return index < items.size();
  }

  /** Returns the next entry. */
  @Override
  public CallbackWrapper next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }

    // Each call wraps the raw item in a fresh entry instead of returning the list element itself.
    return owner.getEntry(index++);
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException(); // Not supported.
  }
}
