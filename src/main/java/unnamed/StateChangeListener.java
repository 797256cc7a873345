package unnamed;

/** Receives state changes */
public interface StateChangeListener {
  /**
   * Called with the new integer state value.
   */
  public void onStateChanged(int state);
}
