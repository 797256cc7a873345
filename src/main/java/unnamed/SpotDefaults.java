/*
 * Holds one shared IndexedBinding built with 6.
 */
package unnamed;

final class SpotDefaults {

  static final IndexedBinding DEFAULT = new IndexedBinding(6);
}
