// Stand-in for Material's ElevationOverlayProvider (outside library, not rebuilt here).
package unnamed;

/** Whether a surface tints itself darker-theme style as its elevation grows. */
public final class ElevationConfig {
    public final boolean enabled;

    public ElevationConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
