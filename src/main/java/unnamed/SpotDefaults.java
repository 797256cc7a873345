package unnamed;

final class SpotDefaults {

  /**
   * Default config value 6.
   */
  static final SpotConfig DEFAULT = new SpotConfig(6);
}
