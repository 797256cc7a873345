// Stand-in for kotlin.jvm.functions.Function2 (outside library, not rebuilt here).
package unnamed;

/** A Kotlin two-argument function; suspend lambdas take (receiver scope, continuation). */
public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
