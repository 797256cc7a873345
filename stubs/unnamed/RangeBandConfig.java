// Stand-in for the aplos chart library's axis range-band settings (outside library, not rebuilt here).
package unnamed;

/**
 * How an axis spreads its values over its length: the fraction of the length kept free at each
 * end (0 for a continuous numeric axis).
 */
public class RangeBandConfig {
    public float outerPadding;

    public RangeBandConfig() {
        this.outerPadding = 0f;
    }
}
