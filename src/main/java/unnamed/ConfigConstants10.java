/*
 * Exposes one shared IndexedBinding as CONFIG, created once with argument 10.
 */
package unnamed;

public final class ConfigConstants10 {

  public static final IndexedBinding CONFIG =
      new IndexedBinding(10);
}
