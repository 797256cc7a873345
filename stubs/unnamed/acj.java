// Stand-in for androidx ViewModelProvider's get helper (outside library, not rebuilt here).
package unnamed;

/** Static form of ViewModelProvider.get. */
public final class acj {
    private acj() {
    }

    public static ViewModelBase a(Class cls, akj provider) {
        return provider.get(cls);
    }
}
