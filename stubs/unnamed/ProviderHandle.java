// Stand-in for dagger.internal.Provider as the type of a javax.inject.Provider adapter (outside library, not rebuilt here).
package unnamed;

/** Marks an adapter that presents a javax.inject provider as a Dagger one. */
public interface ProviderHandle {
}
