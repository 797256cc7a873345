/*
 * Exposes one shared IndexedBinding as CONFIG, created once with argument 13.
 */
package unnamed;

public final class ConfigConstants13 {

  public static final IndexedBinding CONFIG =
      new IndexedBinding(13);
}
