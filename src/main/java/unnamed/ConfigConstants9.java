/*
 * Exposes one shared IndexedBinding as CONFIG, created once with argument 9.
 */
package unnamed;

public final class ConfigConstants9 {

  public static final IndexedBinding CONFIG =
      new IndexedBinding(9);
}
