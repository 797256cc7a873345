/*
 * Checked exception whose message is either built with String.format from a pattern and arguments,
 * or passed directly along with a cause.
 */
package unnamed;

public final class FastPairException extends Exception {
  public FastPairException(String messageFormat, Object... messageArgs) {
    super(String.format(messageFormat, messageArgs));
  }

  public FastPairException(String message, Throwable cause) {
    super(message, cause);
  }}
