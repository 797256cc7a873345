// Stand-in for Guava's Function (outside library, not rebuilt here).
package unnamed;

/** Maps one value to another, as in FluentFuture.transform. */
public interface Callback2 {
    Object apply(Object input);
}
