// Stand-in for kotlin.jvm.functions.Function0 (outside library, not rebuilt here).
package unnamed;

/** A Kotlin function without arguments, such as the initializer of lazy {}. */
public interface Function0 {
    Object invoke();
}
