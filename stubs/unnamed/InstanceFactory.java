// Stand-in for Gson's ObjectConstructor (outside library, not rebuilt here).
package unnamed;

/** Creates a new empty instance (such as a collection) to fill. */
public interface InstanceFactory {
    Object create();
}
