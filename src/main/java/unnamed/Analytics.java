package unnamed;

/**
 * Records timestamps of operations on containers.
 */
public final class Analytics {

  /**
   * The current level of analytics tracking in use.
   */
  public static final int analyticsLevel;

  static {
    // Always 0; the optional proxy is loaded only if present and the level is not changed.
    analyticsLevel = 0;
    try {
      AnimationConfig tracker = (AnimationConfig)
          Class.forName("com.google.android.libraries.aplos.common.GaAnalyticsProxy").newInstance();
    } catch (Exception e) {
      // The proxy is optional.
    }
  }

  /**
   * The key used to associate the analytics state with a {@link BaseConfigView}.
   */
  static final NamedKey analyticsTracker =
      new NamedKey("aplos.analytics");

  /**
   * Stores the current time in milliseconds in the analytics state of the container,
   * creating the state if there is none yet.
   */
  public static void recordTimestamp(BaseConfigView c) {
    AnalyticsState state = getAnalyticsState(c);
    state.timestamp = System.currentTimeMillis();
  }

  /**
   * Returns the analytics state for the provided object.
   */
  public static AnalyticsState getAnalyticsState(BaseConfigView c) {
    NamedKey tracker = analyticsTracker;
    // Create the state on first use.
    AnalyticsState state = (AnalyticsState) c.getAttachment(tracker);
    // The state is created lazily and attached, so later calls reuse it.
    if (state == null) {
      state = new AnalyticsState(0);
      c.setAttachment(tracker, state);
    }
    return state;
  }
}
