/*
 * Package-private holder of one IndexedBinding, created with argument 7.
 */
package unnamed;

final class TaskLimits {

  static final IndexedBinding limit = new IndexedBinding(7);

}
