// Stand-in for androidx ViewPager2.OnPageChangeCallback (outside library, not rebuilt here).
package unnamed;

/**
 * Told when a pager selects a page. g() is the obfuscated onPageSelected; it calls the readable
 * one, so a subclass overrides either.
 */
public abstract class vm {
    /** The two arguments are unused markers of the callers' constructor shape. */
    public vm(Object unused1, Object unused2) {
    }

    public void g(int position) {
        onPageSelected(position);
    }

    public void onPageSelected(int position) {
    }
}
