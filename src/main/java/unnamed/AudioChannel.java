/*
 * Three audio channel modes, each with a display label; fromName needs the exact constant name and
 * throws IllegalArgumentException for any other name.
 */
package unnamed;

/** Audio channel modes with their display labels. */
public enum AudioChannel {
  BINAURAL("Binaural"),
  MONAURAL_LEFT("Monaural (left)"),
  MONAURAL_RIGHT("Monaural (right)");

  public final String label;

  private AudioChannel(String label) {
    this.label = label;
  }

  public static AudioChannel fromName(String name) {
    return Enum.valueOf(AudioChannel.class, name);
  }
}
