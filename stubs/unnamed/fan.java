// Stand-in for dagger.internal.Provider as implemented through its obfuscated method name (outside library, not rebuilt here).
package unnamed;

/** A graph provider whose implementation supplies the instance through a(). */
public interface fan extends DependencyProvider {
    @Override
    Object a();

    @Override
    default Object get() {
        return a();
    }
}
