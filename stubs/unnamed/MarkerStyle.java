// Stand-in for the aplos chart library's marker look (outside library, not rebuilt here).
package unnamed;

/** Size class of a chart marker. */
public enum MarkerStyle {
    COMPACT,
    STANDARD
}
