// Stand-in for the aplos chart library's axis choice of a selection behaviour (outside library, not rebuilt here).
package unnamed;

/** The axis a range selection works on. */
public enum ScaleMode {
    DOMAIN,
    MEASURE
}
