/*
 * Checked exception carrying no message or cause.
 */
package unnamed;

final class EmptyFailureException extends Exception {
  public EmptyFailureException() {}
}
