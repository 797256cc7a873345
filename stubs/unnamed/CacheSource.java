// Stand-in for the aplos chart library's cache owner type (outside library, not rebuilt here).
package unnamed;

/** Owner of a chart cache, kept by the cache's holder next to the cache; computes its missing entries. */
public interface CacheSource extends CacheFactory.Loader {
}
