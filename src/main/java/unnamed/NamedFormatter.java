package unnamed;

/**
 * Pairs a label with a delegate formatter.
 */
final class NamedFormatter implements Stringifier {

  /**
   * The label associated with this formatter.
   */
  public final String label;

  /**
   * The delegate formatter.
   */
  private final Stringifier delegate;


  public NamedFormatter(String myLabel, Stringifier myDelegate) {
    this.label = myLabel;
    this.delegate = myDelegate;
  }

}
