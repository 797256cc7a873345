// Stand-in for dagger.internal.Provider (outside library, not rebuilt here).
package unnamed;

/** A provider of the Dagger graph; a() is the name part of the program uses for get(). */
public interface DependencyProvider extends Provider {
    default Object a() {
        return get();
    }
}
