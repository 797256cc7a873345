/*
 * Immutable holder of a mode, a channel and an enabled flag. Each constructor fills the fields it
 * is not given with fixed values: channel -1 when none is passed, enabled false for the two-int
 * form, and mode 3 or 2 for the single-int and (channel, enabled, bytes) forms.
 */
package unnamed;

public final class ConnectionConfig {
  public final int mode;
  public final int channel;
  public final boolean enabled;
  
  public ConnectionConfig(int i) {
    mode = 3;
    enabled = true;
    channel = i;
  }
  
  public ConnectionConfig(int i, int ch, boolean enabled) {
    mode = i;
    channel = ch;
    this.enabled = enabled;
  }
  
  public ConnectionConfig(int i, boolean enabled) {
    mode = i;
    this.enabled = enabled;
    channel = -1;
  }
  
  public ConnectionConfig(int ch, boolean enabled, byte[] bytes) {
    mode = 2;
    this.channel = ch;
    this.enabled = enabled;
  }
  
  public ConnectionConfig(int mode, int ch) {
    this(mode, ch, false);
  }
  
  public ConnectionConfig(int mode, byte[] bytes) {
    // Delegates to the (mode, enabled) constructor, so the mode argument is kept and the
    // channel is -1.
    this(mode, false);
  }
}
