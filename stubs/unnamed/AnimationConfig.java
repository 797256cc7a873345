// Stand-in for the aplos chart library's shared settings object (outside library, not rebuilt here).
package unnamed;

/** Settings object of the chart library; one shared instance is kept in {@link #instance}. */
public class AnimationConfig {
    /** The shared instance, created lazily by its users. */
    public static volatile AnimationConfig instance;

    /** The settings kind given at creation (0 for the default settings). */
    public final int kind;

    /** Length of a chart transition in milliseconds. */
    public final long durationMillis;

    public AnimationConfig(int kind) {
        this.kind = kind;
        this.durationMillis = 300L;
    }
}
