package unnamed;

import java.util.ListIterator;

/**
 * A list iterator that moves a single shared cursor over a RangeList. None of
 * the modification methods are supported.
 */
final class RangeListIterator implements ListIterator<ValueRange> {
  final ValueRange cursor;
  final RangeList source;

  /** Creates a new view onto a particular list. */
  public RangeListIterator(RangeList source, ValueRange entry) {
    this.cursor = entry;
    this.source = source;
  }

  /** Not Implemented. */
  @Override
  public void add(ValueRange element) {
    throw new UnsupportedOperationException("ImmutableList");
  }

  @Override
  public boolean hasNext() {
    // The cursor can advance only up to source.size - 1, so it always stays on a valid index.
    return cursor.index < source.size - 1;
  }

  @Override
  public boolean hasPrevious() {
    return cursor.index > 0;
  }

  @Override
  public ValueRange next() {
    // The shared cursor is changed in place and returned, so callers must read its values before
    // the next step.
    cursor.index++;
    return cursor;
  }

  @Override
  public int nextIndex() {
    // These indices follow the cursor's current position rather than any separate iterator state.
    return cursor.index + 1;
  }

  @Override
  public ValueRange previous() {
    // previous does not check hasPrevious, so a caller must check first or the index goes below
    // zero.
    cursor.index--;
    return cursor;
  }

  @Override
  public int previousIndex() {
    return cursor.index - 1;
  }

  /** Not Implemented. */
  @Override
  public void remove() {
    throw new UnsupportedOperationException("ImmutableList");
  }

  /** Not Implemented. */
  @Override
  public void set(ValueRange element) {
    throw new UnsupportedOperationException("ImmutableList");
  }
}
