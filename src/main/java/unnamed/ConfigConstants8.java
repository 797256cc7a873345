/*
 * Exposes one shared IndexedBinding as CONFIG, created once with argument 8.
 */
package unnamed;

public final class ConfigConstants8 {

  public static final IndexedBinding CONFIG =
      new IndexedBinding(8);
}
