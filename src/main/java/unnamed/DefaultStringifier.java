package unnamed;

/** Stringifier utility methods. */
public final class DefaultStringifier implements Stringifier {
  /** Returns an empty string if the input is null. */
  protected static final String stringify(Object input) {
    if (input == null) {
      // Null becomes the empty string rather than "null", unlike StringValueAccessor.
      return "";
    } else {
      return input.toString();
    }
  }
}
