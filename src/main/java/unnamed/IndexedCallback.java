/*
 * Serves as a PaintState's cache loader: it keeps the state as its owner and hands each missed key
 * to the state's secondary field, cast to CacheSource.
 */
package unnamed;

/**
 * Callback bound to an owner and a kind. Kind 1 fills a {@link PaintState}'s cache: a missing
 * entry is computed by the state's cache source.
 */
public final class IndexedCallback implements CacheFactory.Loader {
  private final Object owner;
  private final int kind;

  public IndexedCallback(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public Object load(Object key) {
    // Kind 1 is the only kind: the source is read at load time, since the state stores it after
    // making the cache.
    return ((CacheSource) ((PaintState) owner).secondary).load(key);
  }
}
