// Stand-in for an obfuscated library type (paging source) of an unused ModelHolder constructor (outside library, not rebuilt here).
package unnamed;

/** Source of pages of items; only appears as a parameter type. */
public abstract class bvi {
}
