/*
 * Exposes one shared IndexedBinding as CONFIG, created once with argument 11.
 */
package unnamed;

public final class ConfigConstants11 {

  public static final IndexedBinding CONFIG =
      new IndexedBinding(11);
}
