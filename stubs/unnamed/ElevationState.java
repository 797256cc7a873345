// Stand-in for Material's MaterialShapeDrawableState (outside library, not rebuilt here).
package unnamed;

/** The elevation facts of a shape drawable: overlay settings and its parent's absolute elevation. */
public final class ElevationState {
    public ElevationConfig config;
    public float elevation;
}
