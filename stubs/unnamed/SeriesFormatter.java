// Stand-in for the aplos chart library's series formatter type (outside library, not rebuilt here).
package unnamed;

/** Gives the name shown for a series (legend, descriptions). */
public interface SeriesFormatter {
    CharSequence format(Series series);
}
