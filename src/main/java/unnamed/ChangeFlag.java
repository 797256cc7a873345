package unnamed;

/**
 * Simple flag for marking something as having been changed.
 */
public final class ChangeFlag {
  /**
   * Starts false; set by whoever records the change.
   */
  public boolean changed = false;
}
