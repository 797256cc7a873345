// Stand-in for an obfuscated library type (paging configuration) of an unused ModelHolder constructor (outside library, not rebuilt here).
package unnamed;

/** Configuration of paged loading; only appears as a parameter type. */
public final class bvq {
}
