// Stand-in for kotlin.reflect.KClass (outside library, not rebuilt here).
package unnamed;

/** A Kotlin class reference, as ViewModelProvider.Factory.create(KClass, CreationExtras) receives it. */
public interface ModelType {
}
