// Stand-in for a platform object with two boolean switches set through compat helpers (outside library, not rebuilt here).
package unnamed;

/** Something with two on/off switches. */
public interface FlagSetter {
    void setFirst(boolean enabled);

    void setSecond(boolean enabled);
}
