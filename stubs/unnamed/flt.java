// Stand-in for kotlinx.coroutines' exception-constructor cache (CtorCache) (outside library, not rebuilt here).
package unnamed;

/** Cache of exception constructors used for stack-trace recovery; the program only reads the shared instance. */
public final class flt {
}
