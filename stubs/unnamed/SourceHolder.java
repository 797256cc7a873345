// Stand-in for dagger.internal.InstanceFactory (outside library, not rebuilt here).
package unnamed;

/** Provider of one fixed instance bound into the graph. */
public final class SourceHolder implements Factory {
    public final Object value;

    private SourceHolder(Object value) {
        this.value = value;
    }

    public static SourceHolder of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new SourceHolder(instance);
    }

    @Override
    public Object get() {
        return value;
    }
}
