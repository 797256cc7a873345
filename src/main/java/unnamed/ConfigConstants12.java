/*
 * Exposes one shared IndexedBinding as CONFIG, created once with argument 12.
 */
package unnamed;

public final class ConfigConstants12 {

  public static final IndexedBinding CONFIG =
      new IndexedBinding(12);
}
