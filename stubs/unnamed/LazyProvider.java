// Stand-in for dagger.Lazy (outside library, not rebuilt here).
package unnamed;

/** A lazily computed binding (here the multibound set that SwitchProvider kind 6 sorts). */
public interface LazyProvider {
    Object get();
}
