// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Holder of the flag client's defaults. */
public final class Constants {
    public static DefaultsHolder defaults = new DefaultsHolder();

    private Constants() {}
}
